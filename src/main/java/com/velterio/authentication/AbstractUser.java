/*
 * Holds a user's account, contact, role, office, search-limit and login data as an abstract base,
 * and moves it to and from messages: populate reads every field from a MessageableReader and
 * toMessageAdapter writes them to a MessageableWriter, both using the same string keys declared at
 * the top. Role and type checks compare the single-letter codes stored in userRole and userType
 * against the public constants. Module access lives in a map keyed by property name; lookups fall
 * back to one shared "no access" entry, and setModuleAccessLevel either edits an existing entry or
 * adds a new one, flagging it dirty or new. Login compares a supplied password with the stored
 * one, and isLocked reports true once the failure counter passes ten. Equality and hashing depend
 * on username alone.
 */
package com.velterio.authentication;

import com.velterio.authentication.user.UserModuleAccess;
import com.velterio.email.EmailAddress;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.AuditableObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.springframework.util.CollectionUtils;

/**
 * toMessageAdapter lets the parent class write its own fields before the ones declared here.
 */
public abstract class AbstractUser extends AuditableObject implements MessagingUser {

	public static final String AUTHORIZATION_RT = "RT";

	/**
	 * Message key under which populate reads and toMessageAdapter writes this user's module access
	 * entries.
	 */
	public static final String MODULEACCESS = "MODULEACCESS";

	/* user roles */

	public static final String FRONTOFFICE = "F";
	public static final String MIDOFFICE = "D";
	/**
	 * isMidOffice tests userRole against this value, not MIDOFFICE; it shares the letter M with
	 * MARKETER, and the two never clash because MARKETER is compared against userType instead.
	 */
	public static final String MIDOFFICE_ROLE = "M";
	public static final String READONLY = "R";
	/**
	 * Returned by getModuleAccess when a property has no entry, so lookups never yield null; this
	 * single static instance is shared by every user.
	 */
	private static UserModuleAccess noModuleAccess = new UserModuleAccess(null, null, "N");

	/**
	 * API user codes, compared against userType by isApiUser and isApiGuiUser.
	 */
	public static final String APIUSER = "A";
	public static final String APIGUIUSER = "U";

	/* user types */

	public static final String USERTYPE_GUI = "G";
	/**
	 * userType codes: isClient and isTrader test CLIENT, and isEmployee is true for either
	 * MARKETER or OPERATIONS.
	 */
	public static final String CLIENT = "C";
	public static final String MARKETER = "M";
	public static final String OPERATIONS = "O";
	/**
	 * Office codes, compared against officeCoverage (not officeId) by the office checks.
	 */
	public static final String OFFICE_NY = "NY";
	public static final String OFFICE_LDN = "LDN";
	public static final String OFFICE_SGP = "SGP";

	public static final String CDSTRADING_FULL_ACCESS = "F"; // Full

	/**
	 * Each field has one key, and populate and toMessageAdapter use the same key for it, so a
	 * value written by one is read back into the same field by the other.
	 */
	protected static final String ID = "ID";
	protected static final String USERNAME = "USERNAME";
	protected static final String DESK = "DESK";
	protected static final String LOGINDENYMESSAGE = "LOGINDENYMESSAGE";
	protected static final String USERTYPE = "USERTYPE";
	protected static final String USERROLE = "USERROLE";
	protected static final String BLOOMBERGUUID = "BLOOMBERGUUID";
	protected static final String MESSAGEPERSISTED = "MESSAGEPERSISTED";
	protected static final String PRIMARYLEGALENTITY = "PRIMARYLEGALENTITY";
	protected static final String ISACTIVE = "ISACTIVE";
	protected static final String FAILEDLOGINATTEMPTS = "FAILEDLOGINATTEMPTS";
	protected static final String INSTITUTIONID = "INSTITUTIONID";
	protected static final String FIRSTNAME = "FIRSTNAME";
	protected static final String LASTNAME = "LASTNAME";
	protected static final String WORKPHONE = "WORKPHONE";
	protected static final String EMAIL = "EMAIL";
	protected static final String BLOOMBERGEMAIL = "BLOOMBERGEMAIL";
	protected static final String CCEMAILLIST = "CCEMAILLIST";
	protected static final String EODSPREADSHEETEMAILLIST = "EODSPREADSHEETEMAILLIST";
	protected static final String PASSWORD = "PASSWORD";
	protected static final String PASSWORDEXPIRETIME = "PASSWORDEXPIRETIME";
	protected static final String LASTLOGINTIME = "LASTLOGINTIME";
	protected static final String LASTLOGINIPADDRESS = "LASTLOGINIPADDRESS";
	protected static final String LOGINPRIORITY = "LOGINPRIORITY";
	protected static final String MARKETERCOVERAGE = "MARKETERCOVERAGE";
	protected static final String OFFICECOVERAGE = "OFFICECOVERAGE";
	protected static final String OFFICEID = "OFFICEID";
	protected static final String MAXTTSEARCHRESULTS = "MAXTTSEARCHRESULTS";
	protected static final String MAXTTSEARCHES = "MAXTTSEARCHES";
	protected static final String MAXLOANSEARCHRESULTS = "MAXLOANSEARCHRESULTS";
	protected static final String MAXLOANSEARCHES = "MAXLOANSEARCHES";
	protected static final String ADDRESSLINE1 = "ADDRESSLINE1";
	protected static final String ADDRESSLINE2 = "ADDRESSLINE2";
	protected static final String CITY = "CITY";
	protected static final String STATE = "STATE";
	protected static final String PROVINCE = "PROVINCE";
	protected static final String ZIPCODE = "ZIPCODE";
	public static final String COMPATIBLEJAVAVERSION = "COMPATIBLEJAVAVERSION";
	private static final String INSTITUTION = "INSTITUTION";
	private static final String INSTITUTIONSHORTNAME = "INSTITUTIONSHORTNAME";
	protected static final String CREATEDTIME = "CREATEDTIME";
	protected static final String LASTPASSWORDSENTTIME = "LASTPASSWORDSENTTIME";
	protected static final String LEGALENTITYASSOCIATIONS = "LEGALENTITYASSOCIATIONS";
	protected static final String LOGINALERTENABLED = "LOGINALERTENABLED";
        /**
         * Unlike the other keys this one is mixed case; both populate and toMessageAdapter use it
         * exactly as written.
         */
        public static final String IS_INSTITUTION_ADMIN = "isInstitutionAdmin";

	protected Integer id;
	protected String username;
	protected String primaryLegalEntity;
	protected Integer institutionId;
	protected String desk;
	protected String loginDenyMessage;
	protected String userType;
	protected String userRole;
	protected Integer bloombergUUID;
	protected Boolean messagePersisted;
	protected Boolean isActive;
	protected Boolean autoAck;
	/**
	 * Primitive, so it starts at 0; updateFailedLoginAttempts and resetFailedLoginAttempts move it
	 * and isLocked compares it against 10.
	 */
	protected int failedLoginAttempts;
	protected String firstName;
	protected String lastName;
	protected String workPhone;
	protected String email;
	protected String bloombergEmail;
	protected String ccEmailList;
	protected String eodSpreadsheetEmailList;
	protected String password;
	protected Date passwordExpireTime;
	protected Date lastLoginTime;
	protected String lasgLoginIPAddress;
	protected Integer loginPriority;
	protected String marketerCoverage;
	protected String officeCoverage;

	protected Integer officeId;

	protected String institution;
	protected String institutionShortname;
	protected String addressLine1;
	protected String addressLine2;
	protected String city;
	protected String state;
	protected String province;
	protected String zipCode;

	protected Integer maxTTSearchResults;
	protected Integer maxTTSearches;
	protected Integer maxLoanSearchResults;
	protected Integer maxLoanSearches;
	protected Date lastPasswordSentTime;
	protected String compatibleJavaVersion;

	/**
	 * Maps property name to its entry; stays null until the first addModuleAccess, and while null
	 * every lookup returns the shared default.
	 */
	private Map<String, UserModuleAccess> moduleAccess; // Note: has key of property

	/**
	 * Starts as an empty set, and the getter and setter both replace null with a new empty set.
	 */
	private Set<String> legalEntityShortNameAssociations = new HashSet<String>();

	/**
	 * Defaults to FALSE, but populate overwrites it with whatever the reader returns;
	 * isLoginAlertEnabled and getLoginAlertEnabled both turn null into false.
	 */
	protected Boolean loginAlertEnabled = Boolean.FALSE;
        
        protected Boolean isInstitutionAdmin;
	

	/* =========== Properties ============== */

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setAutoAck(Boolean autoAck) {
		this.autoAck = autoAck;
	}

	public Boolean getAutoAck() {
		return this.autoAck;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public boolean hasUsername() {
		return username != null;
	}

	public String getDesk() {
		return desk;
	}

	public void setDesk(String desk) {
		this.desk = desk;
	}

	public String getLoginDenyMessage() {
		return loginDenyMessage;
	}

	public void setLoginDenyMessage(String loginDenyMessage) {
		this.loginDenyMessage = loginDenyMessage;
	}

	public boolean hasLoginDenyMessage() {
		return loginDenyMessage != null;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public boolean hasUserType() {
		return userType != null;
	}

	/**
	 * The constant sits on the left of equals here and in the other type and role checks, so a
	 * null userType or userRole gives false instead of throwing.
	 */
	public boolean isApiUser() {
		return APIUSER.equals(userType);
	}

	public boolean isApiGuiUser() {
		return APIGUIUSER.equals(userType);
	}

	public boolean isClient() {
		return CLIENT.equals(userType);
	}

	public boolean isMarketer() {
		return MARKETER.equals(userType);
	}

	public boolean isOperations() {
		return OPERATIONS.equals(userType);
	}

	/**
	 * Employees are exactly marketers and operations users; API users and clients are not.
	 */
	public boolean isEmployee() {
		return isMarketer() || isOperations();
	}

	public boolean isFrontOffice() {
		return FRONTOFFICE.equals(userRole);
	}

	public boolean isMidOffice() {
		return MIDOFFICE_ROLE.equals(userRole);
	}

	public boolean isReadOnly() {
		return READONLY.equals(userRole);
	}

	public String getPrimaryLegalEntity() {
		return primaryLegalEntity;
	}

	public void setPrimaryLegalEntity(String primaryLegalEntity) {
		this.primaryLegalEntity = primaryLegalEntity;
	}

	public boolean hasPrimaryLegalEntity() {
		return primaryLegalEntity != null;
	}

	public Integer getInstitutionId() {
		return institutionId;
	}

	public void setInstitutionId(Integer institutionId) {
		this.institutionId = institutionId;
	}

	public Boolean getIsActive() {
		return isActive;
	}

	public void setIsActive(Boolean isActive) {
		this.isActive = isActive;
	}

	/**
	 * Same result as isClient for every userType value.
	 */
	public boolean isTrader() {
		return this.isClient(); // any Client is a trader
	}

	/**
	 * Unboxes only after the null check, so an unset flag reads as inactive rather than throwing.
	 */
	public boolean isActive() {
		return isActive != null && isActive;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public boolean hasFirstName() {
		return firstName != null;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public boolean hasLastName() {
		return lastName != null;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean hasEmail() {
		return email != null;
	}

	public String getWorkPhone() {
		return workPhone;
	}

	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}

	public boolean hasWorkPhone() {
		return workPhone != null;
	}

	public String getBloombergEmail() {
		return bloombergEmail;
	}

	public void setBloombergEmail(String bloombergEmail) {
		this.bloombergEmail = bloombergEmail;
	}

	public String getCcEmailList() {
		return ccEmailList;
	}

	public void setCcEmailList(String ccEmailList) {
		this.ccEmailList = ccEmailList;
	}

	public String getEodSpreadsheetEmailList() {
		return eodSpreadsheetEmailList;
	}

	public void setEodSpreadsheetEmailList(String eodSpreadsheetEmailList) {
		this.eodSpreadsheetEmailList = eodSpreadsheetEmailList;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public boolean hasPassword() {
		return password != null;
	}

	public Date getPasswordExpireTime() {
		return passwordExpireTime;
	}

	public void setPasswordExpireTime(Date passwordExpireTime) {
		this.passwordExpireTime = passwordExpireTime;
	}

	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getLastLoginIPAddress() {
		return lasgLoginIPAddress;
	}

	public void setLastLoginIPAddress(String IP) {
		lasgLoginIPAddress = IP;
	}

	public Integer getLoginPriority() {
		return loginPriority;
	}

	public void setLoginPriority(Integer loginPriority) {
		this.loginPriority = loginPriority;
	}

	/**
	 * Builds a new EmailAddress whose name is the username, not the first or last name, and
	 * returns null when either email or username is missing.
	 */
	public EmailAddress getEmailAddress() {
		if (hasEmail() && hasUsername()) {
			EmailAddress emailAddress = new EmailAddress();
			emailAddress.setName(getUsername());
			emailAddress.setAddress(getEmail());
			return emailAddress;
		}
		return null;
	}

	public String getMarketerCoverage() {
		return marketerCoverage;
	}

	public void setMarketerCoverage(String marketerCoverage) {
		this.marketerCoverage = marketerCoverage;
	}

	public boolean hasMarketerCoverage() {
		return marketerCoverage != null;
	}

	public String getOfficeCoverage() {
		return officeCoverage;
	}

	public void setOfficeCoverage(String officeCoverage) {
		this.officeCoverage = officeCoverage;
	}

	public Integer getOfficeId() {
		return officeId;
	}

	public void setOfficeId(Integer officeId) {
		this.officeId = officeId;
	}

	public boolean hasOfficeCoverage() {
		return officeCoverage != null;
	}

	/**
	 * hasOfficeCoverage guards the equals call, so a null officeCoverage gives false for each
	 * office check.
	 */
	public boolean isSingaporeOffice() {
		return hasOfficeCoverage() && officeCoverage.equals(OFFICE_SGP);
	}

	public boolean isLondonOffice() {
		return hasOfficeCoverage() && officeCoverage.equals(OFFICE_LDN);
	}

	public boolean isNewYorkOffice() {
		return hasOfficeCoverage() && officeCoverage.equals(OFFICE_NY);
	}

	public Integer getMaxTTSearchResults() {
		return maxTTSearchResults;
	}

	public void setMaxTTSearchResults(Integer max) {
		maxTTSearchResults = max;
	}

	public Integer getMaxTTSearches() {
		return maxTTSearches;
	}

	public void setMaxTTSearches(Integer max) {
		maxTTSearches = max;
	}

	public Integer getMaxLoanSearchResults() {
		return maxLoanSearchResults;
	}

	public void setMaxLoanSearchResults(Integer max) {
		maxLoanSearchResults = max;
	}

	public Integer getMaxLoanSearches() {
		return maxLoanSearches;
	}

	public void setMaxLoanSearches(Integer max) {
		maxLoanSearches = max;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public boolean hasAddressLine1() {
		return addressLine1 != null;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public boolean hasAddressLine2() {
		return addressLine2 != null;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public boolean hasCity() {
		return city != null;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public boolean hasState() {
		return state != null;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public boolean hasProvince() {
		return province != null;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public boolean hasZipCode() {
		return zipCode != null;
	}

	public int getFailedLoginAttempts() {
		return failedLoginAttempts;
	}

	/**
	 * Adds one per call with no upper bound here; isLocked decides when the count matters.
	 */
	public void updateFailedLoginAttempts() {
		failedLoginAttempts++;
	}

	public void resetFailedLoginAttempts() {
		failedLoginAttempts = 0;
	}

	/**
	 * Strictly greater than 10: after ten failures the user is still unlocked, the eleventh makes
	 * this true, and resetFailedLoginAttempts brings it back to 0 and unlocked.
	 */
	public boolean isLocked() {
		return getFailedLoginAttempts() > 10;
	}

	public void setFailedLoginAttempts(int failedLoginAttempts) {
		this.failedLoginAttempts = failedLoginAttempts;
	}

	public String getCompatibleJavaVersion() {
		return compatibleJavaVersion;
	}

	public void setCompatibleJavaVersion(String compatibleJavaVersion) {
		this.compatibleJavaVersion = compatibleJavaVersion;
	}

	public Integer getBloombergUUID() {
		return bloombergUUID;
	}

	public void setBloombergUUID(Integer bloombergUUID) {
		this.bloombergUUID = bloombergUUID;
	}

	public Boolean getMessagePersisted() {
		return messagePersisted;
	}

	public void setMessagePersisted(Boolean messagePersisted) {
		this.messagePersisted = messagePersisted;
	}

	/**
	 * Treats an unset flag as false, the same way isActive does.
	 */
	public boolean isMessageingPersisted() {
		return getMessagePersisted() != null && getMessagePersisted();
	}
        
        public Boolean getIsInstitutionAdmin() {
		return isInstitutionAdmin;
	}

	public void setIsInstitutionAdmin(Boolean isInstitutionAdmin) {
		this.isInstitutionAdmin = isInstitutionAdmin;
	}

	/*
	 * ----- ModuleAccess properties
	 */
	public Map<String, UserModuleAccess> getModuleAccess() {
		return moduleAccess;
	}

	public void setModuleAccess(Map<String, UserModuleAccess> moduleAccess) {
		this.moduleAccess = moduleAccess;
	}

	/**
	 * Creates the map on first use, stamps the entry with this user's current username
	 * (overwriting any it carried) and stores it under its property, so a second entry for the
	 * same property replaces the first; a null entry throws NullPointerException.
	 */
	public void addModuleAccess(UserModuleAccess uma) {
		if (moduleAccess == null) {
			moduleAccess = new HashMap<String, UserModuleAccess>();
		}
		uma.setUsername(username);
		moduleAccess.put(uma.getProperty(), uma);
	}

	public void setModuleAccess(List<UserModuleAccess> moduleAccessList) {
		// Dropping the old map means the result holds only the listed entries; a null or empty
		// list leaves the map null, and every lookup then returns the shared default.
		moduleAccess = null; // Create a new one!
		if (moduleAccessList != null) {
			Iterator it = moduleAccessList.iterator();
			while (it.hasNext()) {
				// Entries are added in list order, so when two share a property the later one
				// wins.
				addModuleAccess((UserModuleAccess) it.next());
			}
		}
	}

	/**
	 * Never returns null: both a missing map and a missing property give the shared default entry.
	 */
	public UserModuleAccess getModuleAccess(String property) {
		if (moduleAccess == null) {
			return noModuleAccess;
		}
		UserModuleAccess uma = moduleAccess.get(property);
		return (uma == null) ? noModuleAccess : uma;
	}

	/**
	 * Goes through getModuleAccess, so an unknown property reports the shared default's level.
	 */
	public String getModuleAccessLevel(String property) {
		return getModuleAccess(property).getAccessLevel();
	}

	/**
	 * Also falls back to the shared default for unknown properties, so its hasAnyAccess decides
	 * the answer there.
	 */
	public boolean getBooleanModuleAccess(String property) {
		return getModuleAccess(property).hasAnyAccess();
	}

	/**
	 * Maps true to "Y" and both false and null to "N"; for example setBooleanModuleAccess("X",
	 * null) ends up as setModuleAccessLevel("X", "N").
	 */
	public void setBooleanModuleAccess(String property, Boolean access) {
		String accessLevel = "N";
		if (access != null && access) {
			accessLevel = "Y";
		}
		setModuleAccessLevel(property, accessLevel);
	}

	public void setModuleAccessLevel(String property, String accessLevel) {
		// This returns either the stored entry or the shared default, which tells the branches
		// below apart.
		UserModuleAccess uma = getModuleAccess(property);
		// The first branch runs when the property already has an entry, or when the requested
		// level is "N"; so asking for "N" on a property with no entry adds nothing to the map,
		// while any other level on a missing property falls through to creating one. With no
		// entry, accessLevel must not be null, since equals is called on it.
		if (uma != null && uma != noModuleAccess || accessLevel.equals("N")) {
			// only do anything if there is a change detected...
			if (uma != null && !uma.getAccessLevel().equals(accessLevel)) {
				uma.setAccessLevel(accessLevel);
				uma.setIsDirty(Boolean.TRUE);
			}
		}
		else {
			// create new and set instance
			uma = new UserModuleAccess();
			// A new entry is flagged both new and dirty, and addModuleAccess then stamps the
			// username again and files it under its property.
			uma.setProperty(property);
			uma.setUsername(getUsername());
			uma.setIsNew(Boolean.TRUE);
			uma.setIsDirty(Boolean.TRUE);
			uma.setAccessLevel(accessLevel);
			addModuleAccess(uma);
		}
	}

	/**
	 * Returns the map's own values view when a map exists, and null (not an empty collection) when
	 * it does not.
	 */
	public Collection<UserModuleAccess> getModuleAccessCollection() {
		Collection<UserModuleAccess> c = null;
		if (moduleAccess != null) {
			c = moduleAccess.values();
		}
		return c;
	}

	/*
	 * -------Legal Entity Associations
	 */
	public Set<String> getLegalEntityShortNameAssociations() {
		// Lazily creates the set so the result is never null; the live set is returned, so a
		// caller's changes alter this user's associations.
		if (legalEntityShortNameAssociations == null) {
			legalEntityShortNameAssociations = new HashSet<String>();
		}
		return legalEntityShortNameAssociations;
	}

	public void setLegalEntityShortNameAssociations(Set<String> legalEntityShortNameAssociations) {
		// A null argument becomes a fresh empty set; otherwise the given set itself is kept, not
		// copied.
		if (legalEntityShortNameAssociations == null) {
			this.legalEntityShortNameAssociations = new HashSet<String>();
		}
		else {
			this.legalEntityShortNameAssociations = legalEntityShortNameAssociations;
		}
	}

	/* ========= Message Adaptation ================= */

	public void populate(MessageableReader ma) {

		fromMassageAdapter(ma);

		// Every field below is overwritten with whatever the reader returns for its key, whatever
		// value it held before.
		id = ma.getInteger(ID);
		username = ma.getString(USERNAME);
		desk = ma.getString(DESK);
		loginDenyMessage = ma.getString(LOGINDENYMESSAGE);
		userType = ma.getString(USERTYPE);
		userRole = ma.getString(USERROLE);
		bloombergUUID = ma.getInteger(BLOOMBERGUUID);
		messagePersisted = ma.getBoolean(MESSAGEPERSISTED);
		primaryLegalEntity = ma.getString(PRIMARYLEGALENTITY);
		isActive = ma.getBoolean(ISACTIVE);
		firstName = ma.getString(FIRSTNAME);
		lastName = ma.getString(LASTNAME);
		workPhone = ma.getString(WORKPHONE);
		email = ma.getString(EMAIL);
		bloombergEmail = ma.getString(BLOOMBERGEMAIL);
		ccEmailList = ma.getString(CCEMAILLIST);
		eodSpreadsheetEmailList = ma.getString(EODSPREADSHEETEMAILLIST);
		password = ma.getString(PASSWORD);
		passwordExpireTime = ma.getDate(PASSWORDEXPIRETIME);
		lastLoginTime = ma.getDate(LASTLOGINTIME);
		lasgLoginIPAddress = ma.getString(LASTLOGINIPADDRESS);
		lastPasswordSentTime = ma.getDate(LASTPASSWORDSENTTIME);
		loginPriority = ma.getInteger(LOGINPRIORITY);
		marketerCoverage = ma.getString(MARKETERCOVERAGE);
		officeCoverage = ma.getString(OFFICECOVERAGE);
		officeId = ma.getInteger(OFFICEID);
		institution = ma.getString(INSTITUTION);
		institutionShortname = ma.getString(INSTITUTIONSHORTNAME);
		maxTTSearchResults = ma.getInteger(MAXTTSEARCHRESULTS);
		maxTTSearches = ma.getInteger(MAXTTSEARCHES);
		maxLoanSearchResults = ma.getInteger(MAXLOANSEARCHRESULTS);
		maxLoanSearches = ma.getInteger(MAXLOANSEARCHES);
		addressLine1 = ma.getString(ADDRESSLINE1);
		addressLine2 = ma.getString(ADDRESSLINE2);
		city = ma.getString(CITY);
		state = ma.getString(STATE);
		province = ma.getString(PROVINCE);
		zipCode = ma.getString(ZIPCODE);
		institutionId = ma.getInteger(INSTITUTIONID);
		compatibleJavaVersion = ma.getString(COMPATIBLEJAVAVERSION);

		// ModuleAccess
		setModuleAccess(ma.getMessageableList(MODULEACCESS));

		// Legal Entities
		Vector leList = ma.getObjectList(LEGALENTITYASSOCIATIONS, String.class);
		// Associations are replaced only when the message list is non-empty; a missing or empty
		// list keeps the set already held, whereas module access just above is always rebuilt from
		// scratch.
		if (!CollectionUtils.isEmpty(leList)) {
			setLegalEntityShortNameAssociations(new HashSet<String>(leList));
		}
		// Both flags are taken as the reader returns them; only loginAlertEnabled has getters that
		// turn null into false.
		this.loginAlertEnabled = ma.getBoolean(LOGINALERTENABLED);
                this.isInstitutionAdmin = ma.getBoolean(IS_INSTITUTION_ADMIN);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void toMessageAdapter(MessageableWriter ma) {

		// The parent's fields are written before this class's own.
		super.toMessageAdapter(ma);

		ma.setInteger(ID, id);
		ma.setString(USERNAME, username);
		ma.setString(DESK, desk);
		ma.setString(LOGINDENYMESSAGE, loginDenyMessage);
		ma.setString(USERTYPE, userType);
		ma.setString(USERROLE, userRole);
		ma.setInteger(BLOOMBERGUUID, bloombergUUID);
		ma.setBoolean(MESSAGEPERSISTED, messagePersisted);
		ma.setString(PRIMARYLEGALENTITY, primaryLegalEntity);
		ma.setBoolean(ISACTIVE, isActive);
		ma.setString(FIRSTNAME, firstName);
		ma.setString(LASTNAME, lastName);
		ma.setString(WORKPHONE, workPhone);
		ma.setString(EMAIL, email);
		ma.setString(BLOOMBERGEMAIL, bloombergEmail);
		ma.setString(CCEMAILLIST, ccEmailList);
		ma.setString(EODSPREADSHEETEMAILLIST, eodSpreadsheetEmailList);
		ma.setString(PASSWORD, password);
		ma.setDate(PASSWORDEXPIRETIME, passwordExpireTime);
		ma.setDate(LASTLOGINTIME, lastLoginTime);
		ma.setString(LASTLOGINIPADDRESS, lasgLoginIPAddress);
		ma.setInteger(LOGINPRIORITY, loginPriority);
		ma.setDate(LASTPASSWORDSENTTIME, lastPasswordSentTime);
		ma.setString(MARKETERCOVERAGE, marketerCoverage);
		ma.setString(OFFICECOVERAGE, officeCoverage);
		ma.setInteger(OFFICEID, officeId);
		ma.setString(INSTITUTION, institution);
		ma.setString(INSTITUTIONSHORTNAME, institutionShortname);
		ma.setInteger(MAXTTSEARCHRESULTS, maxTTSearchResults);
		ma.setInteger(MAXTTSEARCHES, maxTTSearches);
		ma.setInteger(MAXLOANSEARCHRESULTS, maxLoanSearchResults);
		ma.setInteger(MAXLOANSEARCHES, maxLoanSearches);
		ma.setString(ADDRESSLINE1, addressLine1);
		ma.setString(ADDRESSLINE2, addressLine2);
		ma.setString(CITY, city);
		ma.setString(STATE, state);
		ma.setString(PROVINCE, province);
		ma.setString(ZIPCODE, zipCode);
		ma.setInteger(INSTITUTIONID, institutionId);
		ma.setString(COMPATIBLEJAVAVERSION, compatibleJavaVersion);
		// A user with no module access map writes no MODULEACCESS key at all.
		if (moduleAccess != null) {
			ma.setMessageableList(MODULEACCESS, moduleAccess.values());
		}

		if (legalEntityShortNameAssociations != null) {
			// The set is copied into a list for the message, so entry order follows the set's
			// iteration order.
			ma.setObjectList(LEGALENTITYASSOCIATIONS, new ArrayList<String>(legalEntityShortNameAssociations));
		}
		// The fields are written directly rather than through getLoginAlertEnabled, so a null
		// value is written as null.
		ma.setBoolean(LOGINALERTENABLED, this.loginAlertEnabled);
                ma.setBoolean(IS_INSTITUTION_ADMIN, this.isInstitutionAdmin);
	}

	/**
	 * The primary legal entity is checked first, then the associations; for example, with primary
	 * "ABC" and associations {"DEF"}, "ABC" and "DEF" give true and "XYZ" gives false.
	 */
	public boolean isAssociatedWithLegalEntityShortName(String leShortName) {
		if (primaryLegalEntity != null && primaryLegalEntity.equals(leShortName)) {
			return true;
		}
		if (legalEntityShortNameAssociations == null) {
			return false;
		}
		return legalEntityShortNameAssociations.contains(leShortName);
	}

	/**
	 * Writes each value's toString to standard output between a begin line and an end line; the
	 * first line inside the loop prints the iterator object itself, not an element, and a null map
	 * prints a single line instead.
	 */
	public void printHashMap(HashMap m, String tag) {
		if (m != null) {
			Iterator i = m.values().iterator();
			System.out.println("-------AbstractUser.printHashMap:" + tag + ":1033-Begin Values-");
			while (i.hasNext()) {
				System.out.println("-------AbstractUser.printHashMap:" + tag + ":1034-i-" + i + "-");
				System.out.println("-------AbstractUser.printHashMap:" + tag + ":1035-i.next().toString()-" + i.next()
						.toString() + "-");
			} // End While
			System.out.println("-------AbstractUser.printHashMap:" + tag + ":1033-End Values-");
		}
		else {
			System.out.println("-------AbstractUser.printHashMap:" + tag + ":1039-Null Map-");
		}
	} // printHashMap

	/**
	 * Null parts appear as the text "null": first name "Ann" with a null last name gives "Ann
	 * null".
	 */
	public String getFullName() {
		return getFirstName() + " " + getLastName();
	}

	public void setLoginAlertEnabled(Boolean enabled) {
		loginAlertEnabled = enabled;
	}

	public boolean isLoginAlertEnabled() {
		// Null reads as false, so callers get a primitive without a null check.
		return (loginAlertEnabled == null) ? false : loginAlertEnabled.booleanValue();
	}

	public Boolean getLoginAlertEnabled() {
		// Same null-to-false mapping as isLoginAlertEnabled, but boxed.
		return (loginAlertEnabled == null) ? Boolean.FALSE : loginAlertEnabled;
	}

	public Date getLastPasswordSentTime() {
		return lastPasswordSentTime;
	}

	public void setLastPasswordSentTime(Date lastPasswordSentTime) {
		this.lastPasswordSentTime = lastPasswordSentTime;
	}

	public String getInstitution() {
		return institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	public String getInstitutionShortname() {
		return institutionShortname;
	}

	public void setInstitutionShortname(String institutionShortname) {
		this.institutionShortname = institutionShortname;
	}

	/**
	 * Compares the UTF-8 bytes of the given text with the stored password using
	 * MessageDigest.isEqual, whose running time does not depend on where the bytes first differ; a
	 * null stored password or a null argument gives false, and the stored value is compared as is,
	 * so it must be in the same form as the supplied text.
	 */
	public boolean login(String password) {
		if (getPassword() == null) {
			return false;
		}
		byte[] expected = getPassword().getBytes(StandardCharsets.UTF_8);
		return password != null && MessageDigest.isEqual(expected, password.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Null at this level; the method is not final, so subclasses can override it.
	 */
	public Integer getDeskId() {
		return null;
	}

	/**
	 * Also null here and open to overriding in the same way.
	 */
	public Integer getParticipantId() {
		return null;
	}

	@Override
	public int hashCode() {
		// Only username feeds the hash, matching equals: result is 31 * 1 plus the username's
		// hash, and a null username gives exactly 31.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((username == null) ? 0 : username.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The exact class must match via getClass, so instances of two different subclasses are
		// never equal even with the same username; two users with null usernames and the same
		// class are equal.
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		AbstractUser other = (AbstractUser) obj;
		if (username == null) {
			if (other.username != null) return false;
		}
		else if (!username.equals(other.username)) return false;
		return true;
	}
}
