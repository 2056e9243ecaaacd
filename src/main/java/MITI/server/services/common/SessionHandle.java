/*
 * Holds the data for one user session (session id, verification key, user id, user name, full name
 * and a third-party flag) as plain mutable properties. Equality and hash code depend only on the
 * session id, so handles that differ in every other field still match in hash-based collections.
 */
package MITI.server.services.common;

/**
 * It basically implements equals and hashCode
 * in order to easily compare Sessions by their sessionIds.
 */

public class SessionHandle {
	/**
	 * A value of -1 means the id has not been set, and all handles still at -1 compare equal to
	 * each other.
	 */
	private int sessionId = -1;
	private String verificationKey;
	private int userId = -1;
	private boolean isThirdPartyUser = false;
	private String userName = null;
	private String userFullName = null;
	
	/**
	 * Returns true for any SessionHandle with the same session id, and false for null or any other
	 * type.
	 */
	public boolean equals (Object obj){
		if (obj instanceof SessionHandle){
			SessionHandle session = (SessionHandle) obj;
			if (session.getSessionId() == sessionId){
				return true;
			} 
		}
		
		return false;
	}
	
	@Override
	public int hashCode(){
		// Using the id as the hash keeps hashCode consistent with equals. Changing the id while
		// the handle sits in a hash-based collection leaves it in the wrong bucket.
		return sessionId;
	}
	
	public int getSessionId() {
		return sessionId;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public String getVerificationKey() {
		return verificationKey;
	}

	public void setVerificationKey(String verificationKey) {
		this.verificationKey = verificationKey;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}


	public boolean isThirdPartyUser() {
		return isThirdPartyUser;
	}

	public void setThirdPartyUser(boolean isThirdPartyUser) {
		this.isThirdPartyUser = isThirdPartyUser;
	}

	public String getUserFullName() {
		return userFullName;
	}

	public void setUserFullName(String userFullName) {
		this.userFullName = userFullName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}


}
