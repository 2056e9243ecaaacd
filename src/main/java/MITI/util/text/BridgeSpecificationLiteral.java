/*
 * Holds one bridge specification record as a text literal. The id, code and text go to
 * TextLiteral, and the constructor stores a fixed set of bridge, vendor, tool, methodology,
 * metadata coverage and tool interface values. A specification built with a non-null parent
 * registers itself in that parent's alias map under its own id, so aliases form a tree that can be
 * walked down from the parent through getBridgeAliases. update then overlays strings from a DOM
 * Element onto the object and passes the Alias elements it contains to the matching registered
 * aliases. After construction only the string fields that update reads can change; the boolean
 * flags and the other strings keep their constructor values.
 */
package MITI.util.text;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Apart from storing constructor data, the class does two things: it registers aliases and it
 * applies the update overlay.
 */
public class BridgeSpecificationLiteral extends TextLiteral {

	/**
	 * Stays null until setDefaultAliasId is called. Nothing in this class reads it, so callers
	 * decide what it means.
	 */
	private String defaultAliasId = null;

	/**
	 * Of the fields below, update can overwrite only ten: bridge_DisplayName, vendor_Name,
	 * vendor_Web, tool_Name, tool_PreviousName, tool_Versions, tool_Web, methodology_Summary,
	 * methodology_MetadataCoverage_Summary and toolInterface_Summary. Every other field keeps the
	 * value passed to the constructor.
	 */
	private String bridge_DisplayName;
	private String bridge_Direction;
	private String bridge_Id;
	private boolean bridge_IsEnabled;
	private boolean bridge_IsAlias;
	private boolean bridge_IsWindowsOnly;
	private boolean bridge_IsToolRequired;
	private boolean bridge_IsRepositoryBrowsable;
	private boolean bridge_IsRepositoryMultiModel;
	private boolean bridge_IsIncrementallyHarvestable;
	private boolean bridge_IsMimbOemEnabled;
	private String bridge_ProcessingSynchronization;
	private String bridge_PartnershipLevel;

	private String vendor_Name;
	private String vendor_Id;
	private String vendor_Web;

	private String tool_Name;
	private String tool_PreviousName;
	private String tool_Versions;
	private String tool_Web;

	private String methodology_Summary;
	private String methodology_ToolCategory;

	private String methodology_MetadataCoverage_Summary;

	private boolean methodology_MetadataCoverage_Repository;

	/**
	 * The DataStore flags below are independent booleans, and nothing here checks them against
	 * each other or against the coverage summary text.
	 */
	private boolean methodology_MetadataCoverage_DataStore_RecordModel;
	private boolean methodology_MetadataCoverage_DataStore_XmlSchemas;
	private boolean methodology_MetadataCoverage_DataStore_ObjectModel;
	private boolean methodology_MetadataCoverage_DataStore_PhysicalDataModel;
	private boolean methodology_MetadataCoverage_DataStore_LogicalDataModel;
	private boolean methodology_MetadataCoverage_DataStore_DimensionalModel;
	private boolean methodology_MetadataCoverage_DataStore_ExpressionParsing;

	/**
	 * The Type strings of the data integration and business intelligence groups are fixed at
	 * construction and are not checked against the flags stored beside them.
	 */
	private String methodology_MetadataCoverage_DataIntegrationProcess_Type;
	private boolean methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore;
	private boolean methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage;
	private boolean methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing;
	private boolean methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion;

	private String methodology_MetadataCoverage_BusinessIntelligenceProcess_Type;

	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion;

	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing;
	private boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure;

	private boolean methodology_MetadataCoverage_ModelGraphicalLayout;

	private String toolInterface_Summary;
	private String toolInterface_Api;
	private String toolInterface_File;

	// The following fields are used to help find this bridge specification literal's partnered description literal 

	private String internalCode_DescriptionLiteralId;
	private String internalCode_BridgeSpecCode;

	/**
	 * Holds aliases of this specification, keyed by each alias's own getId(). Entries are added
	 * only when another BridgeSpecificationLiteral is constructed with this one as its parent.
	 * update looks entries up as getId() + "/" + the Alias element's id, so an alias is reachable
	 * there only if its id was built in that form.
	 */
	private HashMap<String,BridgeSpecificationLiteral> bridgeAliases;


	//----------------------------------------------------------------------------------------------
	// BridgeSpecificationLiteral
	//----------------------------------------------------------------------------------------------

	public BridgeSpecificationLiteral(
			String id,
			String code,
			String text,
			BridgeSpecificationLiteral parentSpecification,
			String bridge_DisplayName,
			String bridge_Direction,
			String bridge_Id,
			boolean bridge_IsEnabled,
			boolean bridge_IsAlias,
			boolean bridge_IsWindowsOnly,
			boolean bridge_IsToolRequired,
			boolean bridge_IsRepositoryBrowsable,
			boolean bridge_IsRepositoryMultiModel,
			boolean bridge_IsIncrementallyHarvestable,
			boolean bridge_IsMimbOemEnabled,
			String bridge_ProcessingSynchronization,
			String bridge_PartnershipLevel,
			String vendor_Name,
			String vendor_Id,
			String vendor_Web,
			String tool_Name,
			String tool_PreviousName,
			String tool_Versions,
			String tool_Web,
			String methodology_Summary,
			String methodology_ToolCategory,
			String methodology_MetadataCoverage_Summary,
			boolean methodology_MetadataCoverage_Repository,
			boolean methodology_MetadataCoverage_DataStore_RecordModel,
			boolean methodology_MetadataCoverage_DataStore_XmlSchemas,
			boolean methodology_MetadataCoverage_DataStore_ObjectModel,
			boolean methodology_MetadataCoverage_DataStore_PhysicalDataModel,
			boolean methodology_MetadataCoverage_DataStore_LogicalDataModel,
			boolean methodology_MetadataCoverage_DataStore_DimensionalModel,
			boolean methodology_MetadataCoverage_DataStore_ExpressionParsing,
			String methodology_MetadataCoverage_DataIntegrationProcess_Type,
			boolean methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore,
			boolean methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage,
			boolean methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing,
			boolean methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion,
			String methodology_MetadataCoverage_BusinessIntelligenceProcess_Type,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing,
			boolean methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure,
			boolean methodology_MetadataCoverage_ModelGraphicalLayout,
			String toolInterface_Summary,
			String toolInterface_Api,
			String toolInterface_File,
			String internalCode_DescriptionLiteralId,
			String internalCode_BridgeSpecCode
		)
	{
		// addAlias below keys the parent's map with getId(), which is inherited from TextLiteral,
		// so the superclass state must exist before this object registers with its parent.
		super(
				id,
				code,
				text
			);

		// Arguments are stored as given, with no null, empty or consistency checks. A null string
		// passed here is later returned as null by its getter unless update replaces it.
		this.bridge_DisplayName = bridge_DisplayName;
		this.bridge_Direction = bridge_Direction;
		this.bridge_Id = bridge_Id;
		this.bridge_IsEnabled = bridge_IsEnabled;
		this.bridge_IsAlias = bridge_IsAlias;
		this.bridge_IsWindowsOnly = bridge_IsWindowsOnly;
		this.bridge_IsToolRequired = bridge_IsToolRequired;
		this.bridge_IsRepositoryBrowsable = bridge_IsRepositoryBrowsable;
		this.bridge_IsRepositoryMultiModel = bridge_IsRepositoryMultiModel;
		this.bridge_IsIncrementallyHarvestable = bridge_IsIncrementallyHarvestable;
		this.bridge_IsMimbOemEnabled = bridge_IsMimbOemEnabled;
		this.bridge_ProcessingSynchronization = bridge_ProcessingSynchronization;
		this.bridge_PartnershipLevel = bridge_PartnershipLevel;
		this.vendor_Name = vendor_Name;
		this.vendor_Id = vendor_Id;
		this.vendor_Web = vendor_Web;
		this.tool_Name = tool_Name;
		this.tool_PreviousName = tool_PreviousName;
		this.tool_Versions = tool_Versions;
		this.tool_Web = tool_Web;
		this.methodology_Summary = methodology_Summary;
		this.methodology_ToolCategory = methodology_ToolCategory;
		this.methodology_MetadataCoverage_Summary = methodology_MetadataCoverage_Summary;
		this.methodology_MetadataCoverage_Repository = methodology_MetadataCoverage_Repository;
		this.methodology_MetadataCoverage_DataStore_RecordModel = methodology_MetadataCoverage_DataStore_RecordModel;
		this.methodology_MetadataCoverage_DataStore_XmlSchemas = methodology_MetadataCoverage_DataStore_XmlSchemas;
		this.methodology_MetadataCoverage_DataStore_ObjectModel = methodology_MetadataCoverage_DataStore_ObjectModel;
		this.methodology_MetadataCoverage_DataStore_PhysicalDataModel = methodology_MetadataCoverage_DataStore_PhysicalDataModel;
		this.methodology_MetadataCoverage_DataStore_LogicalDataModel = methodology_MetadataCoverage_DataStore_LogicalDataModel;
		this.methodology_MetadataCoverage_DataStore_DimensionalModel = methodology_MetadataCoverage_DataStore_DimensionalModel;
		this.methodology_MetadataCoverage_DataStore_ExpressionParsing = methodology_MetadataCoverage_DataStore_ExpressionParsing;
		this.methodology_MetadataCoverage_DataIntegrationProcess_Type = methodology_MetadataCoverage_DataIntegrationProcess_Type;
		this.methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore = methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore;
		this.methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage = methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage;
		this.methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing = methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing;
		this.methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion = methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Type = methodology_MetadataCoverage_BusinessIntelligenceProcess_Type;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion = methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource = methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource = methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing = methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing;
		this.methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure = methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure;
		this.methodology_MetadataCoverage_ModelGraphicalLayout = methodology_MetadataCoverage_ModelGraphicalLayout;
		this.toolInterface_Summary = toolInterface_Summary;
		this.toolInterface_Api = toolInterface_Api;
		this.toolInterface_File = toolInterface_File;
		this.internalCode_DescriptionLiteralId = internalCode_DescriptionLiteralId;
		this.internalCode_BridgeSpecCode = internalCode_BridgeSpecCode;

		// Registration goes into the parent's map, not into this object's. With a null parent the
		// object is a top-level specification that appears in no alias map. If the parent already
		// holds an alias with the same id, HashMap.put replaces the earlier one.
		if (parentSpecification != null) {
			parentSpecification.addAlias(this);
		}

		// This object's own alias map starts empty and is filled only when later specifications
		// name this one as their parent.
		bridgeAliases = new HashMap<String,BridgeSpecificationLiteral>();
	}


	//----------------------------------------------------------------------------------------------
	// addAlias
	//----------------------------------------------------------------------------------------------

	private void addAlias(
			BridgeSpecificationLiteral alias
		)
	{
		// Because this method is private, the constructor is the only place in this class that
		// adds entries. Callers can still change the map through the live reference returned by
		// getBridgeAliases.
		bridgeAliases.put(alias.getId(),alias);
	}


	public String getDefaultAliasId() {
		return defaultAliasId;
	}


	/**
	 * Accepts any value, including null, and does not check that an alias with that id exists in
	 * bridgeAliases.
	 */
	public void setDefaultAliasId(String defaultAliasId) {
		this.defaultAliasId = defaultAliasId;
	}


	//----------------------------------------------------------------------------------------------
	// update
	//----------------------------------------------------------------------------------------------

	@Override
	public void update(
			Element element
		)
	{
		// The inherited update runs first, and the attributes below are then applied on top of
		// whatever it changed.
		super.update(element);

		String val;

		// DOM getAttribute returns an empty string for an absent attribute, so the length test
		// makes each attribute optional: a missing or empty value leaves the current field as it
		// is instead of clearing it. For example, an element carrying only Tool_Name changes
		// tool_Name and none of the other nine fields.
		val = element.getAttribute("Bridge_DisplayName");
		if ((val != null) && (val.length() > 0)) {
			bridge_DisplayName = val;
		}

		val = element.getAttribute("Vendor_Name");
		if ((val != null) && (val.length() > 0)) {
			vendor_Name = val;
		}

		val = element.getAttribute("Vendor_Web");
		if ((val != null) && (val.length() > 0)) {
			vendor_Web = val;
		}

		val = element.getAttribute("Tool_Name");
		if ((val != null) && (val.length() > 0)) {
			tool_Name = val;
		}

		val = element.getAttribute("Tool_PreviousName");
		if ((val != null) && (val.length() > 0)) {
			tool_PreviousName = val;
		}

		val = element.getAttribute("Tool_Versions");
		if ((val != null) && (val.length() > 0)) {
			tool_Versions = val;
		}

		val = element.getAttribute("Tool_Web");
		if ((val != null) && (val.length() > 0)) {
			tool_Web = val;
		}

		val = element.getAttribute("Methodology_Summary");
		if ((val != null) && (val.length() > 0)) {
			methodology_Summary = val;
		}

		val = element.getAttribute("Methodology_MetadataCoverage_Summary");
		if ((val != null) && (val.length() > 0)) {
			methodology_MetadataCoverage_Summary = val;
		}

		val = element.getAttribute("ToolInterface_Summary");
		if ((val != null) && (val.length() > 0)) {
			toolInterface_Summary = val;
		}

		// Alias ids are qualified by this specification's id
		NodeList nodes = element.getElementsByTagName("Alias");
		// getElementsByTagName matches Alias elements at any depth below this element, in document
		// order, not only direct children. An Alias nested inside another Alias is therefore also
		// looked up in this specification's map.
		for (int i = 0; i < nodes.getLength(); i++) {
			Element aliasElement = (Element)nodes.item(i);
			String aliasId = aliasElement.getAttribute("id");
			// Worked example: for a specification whose getId() is "spec1", an Alias element with
			// id "a1" is looked up under "spec1/a1". An Alias element with no id attribute gives
			// "spec1/", which matches only an alias registered under exactly that key.
			aliasId = getId() + "/" + aliasId; 
			BridgeSpecificationLiteral aliasObject = bridgeAliases.get(aliasId);
			// An Alias element with no registered alias under the composed id is skipped without
			// error, so extra or misspelled entries are ignored. A match is updated recursively
			// with its own element: its attributes overlay the alias, and any Alias elements
			// inside it are looked up under the alias's id.
			if (aliasObject != null) {
				aliasObject.update(aliasElement);
			}
		}
	}


	//==============================================================================================
	// Accessor Functions
	//==============================================================================================


	public String getBridge_DisplayName() {
		// Each getter returns its stored field directly. A String getter can return null if the
		// constructor received null, and only the ten fields read by update can differ from their
		// constructor values.
		return(bridge_DisplayName);
	}

	public String getBridge_Direction() {
		return(bridge_Direction);
	}

	/**
	 * bridge_Id is kept apart from the literal id passed to the superclass; neither update nor the
	 * alias map uses it.
	 */
	public String getBridge_Id() {
		return(bridge_Id);
	}

	/**
	 * The boolean getters always reflect the constructor arguments, because update never reads
	 * boolean attributes.
	 */
	public boolean isBridge_IsEnabled() {
		return(bridge_IsEnabled);
	}

	/**
	 * This flag is stored as given and is not derived from whether a parent was passed to the
	 * constructor, so it does not by itself show whether the object sits in another
	 * specification's alias map.
	 */
	public boolean isBridge_IsAlias() {
		return(bridge_IsAlias);
	}

	public boolean isBridge_IsWindowsOnly() {
		return(bridge_IsWindowsOnly);
	}

	public boolean isBridge_IsToolRequired() {
		return(bridge_IsToolRequired);
	}

	public boolean isBridge_IsRepositoryBrowsable() {
		return(bridge_IsRepositoryBrowsable);
	}

	public boolean isBridge_IsRepositoryMultiModel() {
		return(bridge_IsRepositoryMultiModel);
	}

	public boolean isBridge_IsIncrementallyHarvestable() {
		return(bridge_IsIncrementallyHarvestable);
	}

	public boolean isBridge_IsMimbOemEnabled() {
		return(bridge_IsMimbOemEnabled);
	}

	public String getBridge_ProcessingSynchronization() {
		return(bridge_ProcessingSynchronization);
	}

	public String getBridge_PartnershipLevel() {
		return(bridge_PartnershipLevel);
	}

	public String getVendor_Name() {
		return(vendor_Name);
	}

	public String getVendor_Id() {
		return(vendor_Id);
	}

	public String getVendor_Web() {
		return(vendor_Web);
	}

	public String getTool_Name() {
		return(tool_Name);
	}

	public String getTool_PreviousName() {
		return(tool_PreviousName);
	}

	public String getTool_Versions() {
		return(tool_Versions);
	}

	public String getTool_Web() {
		return(tool_Web);
	}

	public String getMethodology_Summary() {
		return(methodology_Summary);
	}

	/**
	 * Unlike methodology_Summary, the tool category is never refreshed by update.
	 */
	public String getMethodology_ToolCategory() {
		return(methodology_ToolCategory);
	}

	public String getMethodology_MetadataCoverage_Summary() {
		return(methodology_MetadataCoverage_Summary);
	}

	public boolean isMethodology_MetadataCoverage_Repository() {
		return(methodology_MetadataCoverage_Repository);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_RecordModel() {
		return(methodology_MetadataCoverage_DataStore_RecordModel);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_XmlSchemas() {
		return(methodology_MetadataCoverage_DataStore_XmlSchemas);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_ObjectModel() {
		return(methodology_MetadataCoverage_DataStore_ObjectModel);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_PhysicalDataModel() {
		return(methodology_MetadataCoverage_DataStore_PhysicalDataModel);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_LogicalDataModel() {
		return(methodology_MetadataCoverage_DataStore_LogicalDataModel);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_DimensionalModel() {
		return(methodology_MetadataCoverage_DataStore_DimensionalModel);
	}

	public boolean isMethodology_MetadataCoverage_DataStore_ExpressionParsing() {
		return(methodology_MetadataCoverage_DataStore_ExpressionParsing);
	}

	/**
	 * Like the other Type string, this value is set only at construction.
	 */
	public String getMethodology_MetadataCoverage_DataIntegrationProcess_Type() {
		return(methodology_MetadataCoverage_DataIntegrationProcess_Type);
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore() {
		return(methodology_MetadataCoverage_DataIntegrationProcess_SourceTargetDataStore);
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage() {
		return(methodology_MetadataCoverage_DataIntegrationProcess_TransformationLineage);
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing() {
		return(methodology_MetadataCoverage_DataIntegrationProcess_ExpressionParsing);
	}

	public boolean isMethodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion() {
		return(methodology_MetadataCoverage_DataIntegrationProcess_ExpressionConversion);
	}

	public String getMethodology_MetadataCoverage_BusinessIntelligenceProcess_Type() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Type);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_RdbmsSource);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_OlapSource);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_DimensionalTarget);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_TransformationLineage);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionParsing);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Design_ExpressionConversion);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_RelationalSource);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_DimensionalSource);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ExpressionParsing);
	}

	public boolean isMethodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure() {
		return(methodology_MetadataCoverage_BusinessIntelligenceProcess_Report_ReportStructure);
	}

	public boolean isMethodology_MetadataCoverage_ModelGraphicalLayout() {
		return(methodology_MetadataCoverage_ModelGraphicalLayout);
	}

	/**
	 * The summary can be replaced by update, but toolInterface_Api and toolInterface_File keep
	 * their constructor values.
	 */
	public String getToolInterface_Summary() {
		return(toolInterface_Summary);
	}

	public String getToolInterface_Api() {
		return(toolInterface_Api);
	}

	public String getToolInterface_File() {
		return(toolInterface_File);
	}

	/**
	 * This value and getInternalCode_BridgeSpecCode are constructor values that update never
	 * touches.
	 */
	public String getInternalCode_DescriptionLiteralId() {
		return(internalCode_DescriptionLiteralId);
	}

	public String getInternalCode_BridgeSpecCode() {
		return(internalCode_BridgeSpecCode);
	}

	/**
	 * Returns the live map rather than a copy, so entries a caller adds or removes change which
	 * aliases update can reach. Keys are each alias's getId(), and the map is empty for a
	 * specification that no other specification named as its parent.
	 */
	public HashMap<String,BridgeSpecificationLiteral> getBridgeAliases() {
		return(bridgeAliases);
	}

}
