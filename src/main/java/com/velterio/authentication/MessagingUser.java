/*
 * Contract for a user record that can be carried in messages: it extends Messageable and exposes
 * identity, contact, address, office, search-limit, password and login-state properties, mostly as
 * getter, setter and has* groups. Module access is kept as a map from module name to
 * UserModuleAccess, which Permissions reads through getBooleanModuleAccess and
 * getModuleAccessLevel. String constants name message fields and code values for user type and
 * office.
 */
package com.velterio.authentication;

import com.velterio.authentication.user.UserModuleAccess;
import com.velterio.message.Messageable;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface MessagingUser extends Messageable {
	public static final String INSTITUTION = "INSTITUTION";
	public static final String INSTITUTIONSHORTNAME = "INSTITUTIONSHORTNAME";
	/**
	 * User keeps its own private constant with this same text as the message key for the
	 * red-subscriber flag, so the two strings must stay equal.
	 */
	public static final String ISREDSUBSCRIBER = "ISREDSUBSCRIBER";
	public static final String DISPLAYGROUPPREFERENCES = "DISPLAYGROUPPREFERENCES"; 
	public static final String SHOWNAINDEXSCREENONLOGIN = "SHOWNAINDEXSCREENONLOGIN";
	public static final String USERDISPLAYGROUPPREFERENCES = "USERDISPLAYGROUPPREFERENCES";	
	/**
	 * Short user-type codes; this interface has is-methods for client, marketer and operations but
	 * none for BULK.
	 */
	public static final String CLIENT = "C";
	public static final String MARKETER = "M";	
	public static final String OPERATIONS = "O";
	public static final String BULK = "B";
	public static final String OFFICE_NY = "NY";	
	public static final String OFFICE_LDN = "LDN";	
	public static final String OFFICE_SGP = "SGP";	

	public String getInstitution();
	public void setInstitution(String institution);  
	public String getInstitutionShortname();
	public void setInstitutionShortname(String institutionShortname);
	/**
	 * User answers true whenever its primaryLegalEntity field is non-null.
	 */
	public boolean hasLegalEntity();
	/**
	 * Boxed result; User maps an unset flag to Boolean.FALSE so callers can unbox it.
	 */
	public Boolean isRedSubscriber();
	/**
	 * User builds a subject of the form 'velterio Daily Summary (Amended) - First Last (date as
	 * MMM d, yyyy)', inserting '(Amended) ' only when the flag is set.
	 */
	public String getFrontOfficeEmailSubject(Date tradeDate, boolean isCorrection);
	/**
	 * Returns null when the password is acceptable and otherwise the text of the first rule it
	 * breaks, so callers test for null rather than a boolean.
	 */
	public String isAValidPassword(String newPassword);
	public Integer getId();
	public void setId(Integer id);
	public String getUsername();
	/**
	 * {@link MessagingUser#getAutoAck}
	 * @param autoAck
	 * 
	 */
	public void setAutoAck(Boolean autoAck); 
	/**
	 * Whether to automatically ack messages for users without screen(API User)
	 * 
	 * @return
	 */
	public Boolean getAutoAck();
	public void setUsername(String username);
	public boolean hasUsername();
	public String getDesk();
	public void setDesk(String desk);
	public String getLoginDenyMessage();
	public void setLoginDenyMessage(String loginDenyMessage);
	public boolean hasLoginDenyMessage();
	public String getUserType();
	public void setUserType(String userType);
	public boolean hasUserType();
	public boolean isClient();
	public boolean isMarketer();
	public boolean isOperations();
	public boolean isEmployee();
	public boolean isApiGuiUser();
	/**
	 * This is the primary legal entity shortname
	 * @return primary legal entity shortname
	 */
	public String getPrimaryLegalEntity();
	public void setPrimaryLegalEntity(String primaryLegalEntity);
	public boolean hasPrimaryLegalEntity();
	public Integer getInstitutionId();
	public void setInstitutionId(Integer institutionId);
	/**
	 * This is the access status for the UersID; not the User
	 * represented by this object - i.e. the access which is granted
	 * or denied by the administrator.
	 * @return true if the access is enabled
	 */
	public Boolean getIsActive();
	
	/**
	 * This is the account status; not the user-object status.
	 * @param isActive - True means that the UserID is not locked
	 */
	public void setIsActive(Boolean isActive);
	public boolean isTrader();
	public String getFirstName();
	public void setFirstName(String firstName);
	public boolean hasFirstName();
	public String getLastName();
	public void setLastName(String lastName);
	public boolean hasLastName();
	public String getEmail();
	public void setEmail(String email);
	public boolean hasEmail();
	public String getWorkPhone();
	public void setWorkPhone(String workPhone);
	public boolean hasWorkPhone();
	public String getBloombergEmail();
	public void setBloombergEmail(String bloombergEmail);
	public String getCcEmailList();
	public void setCcEmailList(String ccEmailList);
	public String getEodSpreadsheetEmailList();
	public void setEodSpreadsheetEmailList(String eodSpreadsheetEmailList);
	public String getPassword();
	public void setPassword(String password);
	public boolean hasPassword();
	public Date getPasswordExpireTime();
	public void setPasswordExpireTime(Date passwordExpireTime);
	public Date getLastLoginTime();
	public void setLastLoginTime(Date lastLoginTime); 
	public String getLastLoginIPAddress();
	public void setLastLoginIPAddress(String lastLoginIPAddress);
	public Integer getLoginPriority();
	public void setLoginPriority(Integer loginPriority);
	public String getMarketerCoverage();
	public void setMarketerCoverage(String marketerCoverage);
	public boolean hasMarketerCoverage();
	/**
	 * Used by API to get region coverage, null on User
	 */
	public String getRegionCoverage();
	/**
	 * Used by API to set region coverage, no implementation on User
	 */
	public void setRegionCoverage(String officeCoverage);
	/**
	 * Office coverage is stored separately from region coverage; User keeps no region value,
	 * returning null and ignoring setRegionCoverage calls.
	 */
	public String getOfficeCoverage();
	public void setOfficeCoverage(String officeCoverage);
	public boolean hasOfficeCoverage();
	public boolean isSingaporeOffice();
	public boolean isLondonOffice();
	public boolean isNewYorkOffice();
	public Integer getMaxTTSearchResults();
	public void setMaxTTSearchResults(Integer maxTTSearchResults);
	public Integer getMaxTTSearches();
	public void setMaxTTSearches(Integer maxTTSearches);
	public Integer getMaxLoanSearchResults();
	public void setMaxLoanSearchResults(Integer maxLoanSearchResults);
	public Integer getMaxLoanSearches();
	public void setMaxLoanSearches(Integer maxLoanSearches);
	public String getAddressLine1();
	public void setAddressLine1(String addressLine1);
	public boolean hasAddressLine1();
	public String getAddressLine2();
	public void setAddressLine2(String addressLine2);
	public boolean hasAddressLine2();
	public String getCity();
	public void setCity(String city);
	public boolean hasCity();
	public String getState();
	public void setState(String state);
	public boolean hasState();
	public String getProvince();
	public void setProvince(String province);
	public boolean hasProvince();
	public String getZipCode();
	public void setZipCode(String zipCode);
	public boolean hasZipCode();
	/**
	 * Failed-login counter, changed by updateFailedLoginAttempts, resetFailedLoginAttempts and
	 * setFailedLoginAttempts; isLocked reports the account lock.
	 */
	public int getFailedLoginAttempts();
	public void updateFailedLoginAttempts();
	public void resetFailedLoginAttempts();
	public boolean isLocked();
	public void setFailedLoginAttempts(int failedLoginAttempts);
	public String getCompatibleJavaVersion();
	public void setCompatibleJavaVersion(String compatibleJavaVersion);
	/**
	 * Module access is keyed by module name; Permissions passes the codes CSOL for admin access
	 * and RT for real-time access.
	 */
	public Map<String, UserModuleAccess> getModuleAccess();
	public void setModuleAccess(Map<String, UserModuleAccess> moduleAccess);
	public void setModuleAccess(List<UserModuleAccess> moduleAccess);
	/**
	 * Permissions compares the returned level to F for full and R for read-only real-time access.
	 */
	public String getModuleAccessLevel(String moduleName);
	/**
	 * Yes/no form of module access; Permissions treats true for CSOL as admin access.
	 */
	public boolean getBooleanModuleAccess(String moduleName);
	public void setBooleanModuleAccess(String moduleName, Boolean access);
	public void setModuleAccessLevel(String moduleName, String accessLevel);
	public Collection<UserModuleAccess> getModuleAccessCollection();
	public String getFullName();
	public void copyPreferences(MessagingUser toCopy);
	public UserModuleAccess getModuleAccess(String role);
	public boolean isMessageingPersisted();
	/**
	 * User's implementation compares the stored password to the argument with String.equals, so
	 * the stored password must be non-null.
	 */
	public boolean login(String password);
	public String getUserRole();
	public void setUserRole(String userRole);
	public Integer getDeskId();
	public Integer getParticipantId();
	/**
	 * User returns null here.
	 */
	public String getParticipantName();
    /**
     * The login-alert flag has a boxed setter and getter plus a primitive isLoginAlertEnabled
     * test.
     */
    public void setLoginAlertEnabled(Boolean loginAlertEnabled);
    public boolean isLoginAlertEnabled();
    public Boolean getLoginAlertEnabled();
    /**
     * User always returns Boolean.TRUE.
     */
    public Boolean getAllowAutoLogin();
	public boolean isAssociatedWithLegalEntityShortName(String legalEntityShortName);
	public Boolean getIsInstitutionAdmin();
}
