package MITI.util;

import java.util.ArrayList;

/**
*
* This class provides parsing of a delimited string.
* The delimiter is used to separate one element from another.
* Escape character allows delimiters appear as part of an
* item's name.
*
*/
public class EscapedStringTokenizer {

    /** Default delimiter. */
    public static final char DEFAULT_DELIMITER_CHAR = ';';

    /** Default escape character. */
    public static final char DEFAULT_ESCAPE_CHAR = '\\';

    /** String to tokenize. */
    private String list;

    /** Delimiter for the tokenizer. */
    private char delim;

    /** Escape character for the tokenizer. */
    private char esc;

    /** The current position to the parse list. */
    int currPosition = 0;

    /**
     * Default constructor. Sets list to an empty string and
     * uses the default delimiter and escape character.
     */
    public EscapedStringTokenizer() {
        this(DEFAULT_DELIMITER_CHAR, DEFAULT_ESCAPE_CHAR);
    }

    /**
     * Constructor which takes the string to parse. Uses the
     * default delimiter and escape character.
     *
     * @param list the string to parse
     */
    public EscapedStringTokenizer(String list) {
        this(list, DEFAULT_DELIMITER_CHAR, DEFAULT_ESCAPE_CHAR);
    }

    /**
     * Set delimiter and escape character. list property is set
     * to an empty string.
     *
     * @param delim the delimiter
     * @param esc the escape character
     */
    public EscapedStringTokenizer(char delim, char esc) {
        this("", delim, esc);
    }

    /**
     * Create the tokenizer with the string to parse and
     * the delimiter and escape character to use.
     *
     * @param list the string to parse
     * @param delim the delimiter
     * @param esc the escape character
     */
    public EscapedStringTokenizer(String list, char delim, char esc) {
        this.list = list;
        this.delim = delim;
        this.esc = esc;
    }

    /**
     * Get all tokens in the string delimited by the
     * specified delimiter.
     *
     * @return a list of delimited tokens
     */
    public String[] getAllTokens() {
    	ArrayList<String> tokens = new ArrayList<String>();

        String str = null;
        // An empty list yields an empty array.
        while ((str = getNextToken()) != null) {
        	tokens.add(str);
        }

        return tokens.toArray(new String[tokens.size()]);
    }

    /**
     * Get the next delimited token based on the delimiter
     * and escape character established on creation. Ignore
     * delimiters escaped by specified escape character.
     *
     * @return the next delimited token
     */
    public String getNextToken() {
    	// -1 marks the tokenizer as exhausted. It stays there, so every later call returns null.
    	if (currPosition < 0 || currPosition >= list.length()) {
            currPosition = -1;

            return null;
        }

    	int i;
        // This scan only finds where the token ends. An escaped character is stepped over so that
        // an escaped delimiter does not split the token. Unescaping happens after the split.
        for (i = currPosition; i < list.length(); i++) {
            char ch = list.charAt(i);
            if (ch == esc) {
                // found escape character, skip next char
                i++;
                if (i >= list.length()) {
                    // escape character at end of list
                	i = list.length();
                    break;
                }
            }
            else if (ch == delim) {
                // found stop character; end of token
                break;
            }
        }

        // With the defaults, a\;b;c yields "a;b" and then "c".
        String token = unescapeChar(list.substring(currPosition, i), delim, esc);

        // A delimiter in the last position leaves currPosition at the length. So a; yields only
        // "a", with no trailing empty token, while ;a and a;;b do yield empty tokens.
        if (i >= list.length()) {
        	// end of list reached; set to -1
        	currPosition = -1;
        }
        else {
        	// set to next position after current stop character
        	currPosition = i + 1;
        }

        return token;
    }

    /**
     * Add the token to end of list. If another token
     * already exists, it is preceded by the delimiter
     * character specified on creation.
     *
     * @param token the token to add
     */
    public void addLastToken(String token) {
        if (list.length() > 0) {
            list += delim;
        }

        list += escapeChar(token, delim, esc);
    }

    /**
     * Escape all escape and stop characters in string.
     *
     * @param str the string to escape
     * @return the escaped string
     */
    public static String escapeChar(String str) {
        return escapeChar(str, DEFAULT_DELIMITER_CHAR, DEFAULT_ESCAPE_CHAR);
    }

    /**
     * Substitutes escape chars with double-escape char and
     * delim chars with escape char followed by delim char.
     *
     * @param str the string to escape
     * @param delim the delimiter
     * @param esc the escape character
     * @return the escaped string
     */
    public static String escapeChar(String str, char delim, char esc) {
        // The 1.1 factor is only a starting capacity, and the buffer grows if many characters need
        // escaping. For example, a;b\ becomes a\;b\\.
        StringBuffer buf = new StringBuffer((int) (str.length()*1.1));
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (ch == esc) {
                // escape character in string; add double
                buf.append(esc).append(esc);
            }
            else if (ch == delim) {
                // stop character in string; escape
                buf.append(esc).append(delim);
            }
            else {
                // just append
                buf.append(ch);
            }
        }

        return buf.toString();
    }

    /**
     * Unescape string by replacing double-escape characters
     * with single escape character and escape char followed
     * by delim char with delim char.
     *
     * @param str the string to unescape
     * @param delim the delimiter
     * @param esc the escape character
     * @return the unescaped string
     */
    public static String unescapeChar(String str, char delim, char esc) {
        StringBuffer buf = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);

            // Any character after an escape is taken literally, not just delim and esc, so x\y
            // becomes xy.
            if (ch == esc) {
                // escape character; skip next char
                if (i < str.length() - 1) {
                    i++;
                    ch = str.charAt(i);
                }
            }

            // append either escaped character (ch) or
            // non-escape characters
            buf.append(ch);
        }

        return buf.toString();
    }

}
