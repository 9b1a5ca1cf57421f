/*
 * Concrete message-carrying user that adds a red-subscriber flag, display preferences and an
 * electronic-tab flag on top of AbstractUser. populate and toMessageAdapter extend the superclass
 * serialization with the red-subscriber field, and isAValidPassword applies the password rules in
 * a fixed order. Several interface members return fixed values here.
 */
package com.velterio.authentication;

import com.velterio.message.Messageable;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.util.Helper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class User extends AbstractUser implements Messageable {
	private Boolean isRedSubscriber;
	private Boolean showNAIndexScreenOnLogin;
	/**
	 * Message field key for the red-subscriber flag; it matches MessagingUser.ISREDSUBSCRIBER and
	 * is used by both populate and toMessageAdapter.
	 */
	private static final String ISREDSUBSCRIBER = "ISREDSUBSCRIBER";
	private Map displayGroupPreferences;
	private Map multiScreenDisplayGroupPreferences;
	/**
	 * Starts true; isElectronicTabDefault does not read it and depends only on the London office.
	 */
	private boolean displayElectronicTab = true;
	private List userDisplayGrpPreferences = new ArrayList();

	@Override
	public boolean login(String password) {
		// Plain String.equals against the stored password; a null stored password throws
		// NullPointerException.
		return getPassword().equals(password);
	}
	
	public boolean hasLegalEntity() {
		return primaryLegalEntity != null;
	}

	public Boolean isRedSubscriber() {
		// An unset flag reads as FALSE, so the result can be unboxed.
		return isRedSubscriber == null ? Boolean.FALSE : isRedSubscriber;
	}

	public void setIsRedSubscriber(Boolean isRedSubscriber) {
		this.isRedSubscriber = isRedSubscriber;
	}

	public void setIsRedSubscriber(boolean isRedSubscriber) {
		setIsRedSubscriber(isRedSubscriber
				? Boolean.TRUE
				: Boolean.FALSE);
	}

	public void setDisplayElectronicTab(boolean displayElectronicTab) {
		this.displayElectronicTab = displayElectronicTab;
	}
	
	public boolean isElectronicTabDefault() {
		return isLondonOffice();
	}

	public boolean hasElectronicTab() {
		return displayElectronicTab;
	}

	public Boolean getShowNAIndexScreenOnLogin() {
		return showNAIndexScreenOnLogin;
	}

	public void setShowNAIndexScreenOnLogin(Boolean showNAIndexScreenOnLogin) {
		this.showNAIndexScreenOnLogin = showNAIndexScreenOnLogin;
	}

	public boolean showNAIndexScreenOnLogin() {
		// A null flag counts as false instead of throwing on unboxing.
		return showNAIndexScreenOnLogin != null && showNAIndexScreenOnLogin;
	}
	
	public String getFrontOfficeEmailSubject(Date tradeDate, boolean isAmended) {
		StringBuffer subject = new StringBuffer();
		
		subject.append("velterio Daily Summary ");
		if(isAmended) {
			subject.append("(Amended) ");
		}
		
		subject.append("- ");
		subject.append(getFirstName());
		subject.append(" ");
		subject.append(getLastName());
		
		subject.append(" (");
		subject.append(Helper.format(tradeDate, "MMM d, yyyy"));
		subject.append(")");
		
		return subject.toString();
	}
	
	@Override
	public void populate(MessageableReader ma) {
		// Superclass fields are read first, then the red flag under the same key toMessageAdapter
		// writes.
		super.populate(ma);
		isRedSubscriber = ma.getBoolean(ISREDSUBSCRIBER);
		
	}
	
	@Override
	public void toMessageAdapter(MessageableWriter ma) {
		super.toMessageAdapter(ma);
		ma.setBoolean(ISREDSUBSCRIBER, isRedSubscriber);
	}

	/**
	 * Rules are checked in order and only the first failure's message is returned; null means the
	 * password passes. The case check fails when upper- or lower-casing leaves the text unchanged,
	 * e.g. 'ABCDEF12' equals its uppercase form and is rejected. The regex lookahead only asks for
	 * one digit anywhere. Username, first name, last name and the two reserved words are matched
	 * case-insensitively as substrings.
	 */
	public final String isAValidPassword(String newPassword) {
		
		String errorMessage = null;
		
		/*
		The password must be...  a. between 8 and 14 characters
		b. have at least 1 uppercase character, c. have at least 1 lowercase character
		d. have at least 1 numeric character e. not have the User Name, First or Last
		f. not have LANTENIX, or tzero: (not case sensitive)
		*/
		
		if (getPassword().equals(newPassword)) {
			errorMessage = "New password must be different from the old password.";
		}
		else if ( newPassword.length() < 8 || newPassword.length() > 14 ) {
			errorMessage = "Password must be at least 8 characters and no more than 14.";
		}
		else if ( newPassword.toUpperCase().equals(newPassword) || 
				  newPassword.toLowerCase().equals(newPassword) ) {
			errorMessage = "Password must contains upper and lower case characters.";
		}
		else{
			Pattern pattern = null; 
			Matcher matcher = null;
			String REGEX = "^.*(?=.*\\d).*$";
							
			pattern = Pattern.compile(REGEX);
			matcher = pattern.matcher(newPassword);
			if (!matcher.find()) {
				errorMessage = "Password must contains one or more digits [0-9].";
			}
			else {
				String lowerCaseNewPassword = newPassword.toLowerCase();
				
				if ( lowerCaseNewPassword.indexOf(this.getUsername().toLowerCase()) != -1 ||
					 lowerCaseNewPassword.indexOf(this.getFirstName().toLowerCase()) != -1 ||
					 lowerCaseNewPassword.indexOf(this.getLastName().toLowerCase())  != -1 ||
					 lowerCaseNewPassword.indexOf("lantenix") != -1 ||
					 lowerCaseNewPassword.indexOf("tzero") != -1 ) {
					errorMessage = "Passwords must not include your username, name, 'tzero' or 'lantenix'.";
				}					
			}
		}
		
		return errorMessage;
	}
	
	public void copyPreferences(MessagingUser toCopy) {
	}

	/** Not Applicable
	 * 
	 */
	public Boolean getAllowAutoLogin() {
		return Boolean.TRUE;
	}

	/** Not Applicable
	 * 
	 */
	public String getRegionCoverage() {
		return null;
	}
	
	/** Not Applicable
	 * 
	 */
	public void setRegionCoverage(String officeCoverage) {
	}
	
	/** Not Applicable
	 * 
	 */
	public String getParticipantName() {
		return null;
	}
}
