/*
 * Counterparty holds a trading party's identity and contact details, filled in from a
 * MessagingUser, by the string constructors, or by populate from a message reader, and written
 * back by toMessageAdapter under the same keys. Its compact text form is "trader/legalEntity",
 * which toString produces and the static helpers split at the first "/". equals picks its match
 * key from whichever of trader plus legal entity, trader plus institution id, or region plus
 * participant id this instance has. As a Cacheable it is keyed by trader and refreshed in place by
 * copy, and getDeskName consults the desk cache before its own stored name.
 */
package com.velterio.trading.market;

import com.velterio.authentication.MessagingUser;
import com.velterio.core.util.StringNameUtils;
import com.velterio.message.MessageableReader;
import com.velterio.message.MessageableWriter;
import com.velterio.model.BaseObject;
import com.velterio.util.Helper;
import com.velterio.util.cache.CacheManager;
import com.velterio.util.cache.Cacheable;
import com.velterio.util.cache.CacheableTransport;

import java.util.Date;

import org.springframework.util.StringUtils;

public class Counterparty extends BaseObject implements Cacheable, Cloneable, Comparable {
	private static final long serialVersionUID = 5996172516649601524L;
	public static final String CACHE_NAME = "COUNTERPARTY_CACHE";
	
	public static final String CDSINDEX_COUNTERPARTY_CACHE_NAME = "CDSINDEX_COUNTERPARTY_CACHE";
	
	
	private String trader;
	private String desk;
	private String legalEntity;
    private String tradingGroup;
    private Boolean isCNOS;
    private String firstName;
    private String lastName;
    private String bloombergEmail;
    private String email;
    private String marketerCoverage;
    private String officeCoverage;
    private Integer institutionId;
    private String institutionName;
    private String institutionShortname;
    private String region;
    private String legalEntityName;
    private String phone;
    private String participantName;
    private Integer participantId;
    private String deskName;
    @Deprecated
    private Integer deskId;
    private Boolean isRedSubscriber;
    
    private Integer aliasId;
    /**
     * Transient, yet still sent and read by toMessageAdapter and populate under ISBROKER.
     */
    private transient Boolean isBroker;
    
    /**
     * When set, getShortcut returns this value instead of building one.
     */
    private transient String shortCut;
	
    /**
     * Created lazily by getAnonymous; volatile so the double-checked lock in that method publishes
     * a fully built instance.
     */
    private static volatile Counterparty anonymous;
    
	/**
	 * Shared placeholder built once in the static block; the two-argument constructor makes its
	 * desk "Multiple" too, and its non-empty trader keeps isAnonymous false.
	 */
	public static final Counterparty MULTIPLE;
	static{
		MULTIPLE = new Counterparty("Multiple","Multiple");
		MULTIPLE.setFirstName("");
		MULTIPLE.setLastName("");
		MULTIPLE.setInstitutionName("Multiple");
		MULTIPLE.setInstitutionShortname("Multiple");
		MULTIPLE.setLegalEntityName("Multiple");
		MULTIPLE.setRegion("");
		MULTIPLE.setLegalEntity("Multiple");
		MULTIPLE.setTrader("Multiple");
	}
	
	
	/**
	 * Message keys shared by populate and toMessageAdapter; changing one changes the wire format
	 * on both sides.
	 */
	public static final String TRADER = "TRADER";
	private static final String LEGALENTITY="LEGALENTITY";
	private static final String DESK = "DESK";
	private static final String TRADINGGROUP = "TRADINGGROUP";
	private static final String ISCNOS = "ISCNOS";
	private static final String FIRSTNAME = "FIRSTNAME";
	private static final String LASTNAME = "LASTNAME";
	private static final String BLOOMBERGEMAIL = "BLOOMBERGEMAIL";
	private static final String EMAIL = "EMAIL";
	private static final String MARKETERCOVERAGE = "MARKETERCOVERAGE";
	private static final String OFFICECOVERAGE = "OFFICECOVERAGE";
	private static final String INSTITUTIONID = "INSTITUTIONID";
	private static final String INSTITUTIONNAME = "INSTITUTIONNAME";
	private static final String INSTITUTIONSHORTNAME = "INSTITUTIONSHORTNAME";
	private static final String REGION = "REGION";
	private static final String LEGALENTITYNAME = "LEGALENTITYNAME";
	private static final String PHONE = "PHONE";
    private static final String ALIASID = "ALIASID";
    private static final String ISBROKER = "ISBROKER";
    
    private static final String PARTICIPANT_NAME = "PARTICIPANT_NAME";
    private static final String PARTICIPANT_ID = "PARTICIPANT_ID";
    private static final String DESK_NAME = "DESK_NAME";
    private static final String DESK_ID = "DESK_ID";
    private static final String ISREDSUBSCRIBER = "ISREDSUBSCRIBER";
    
	/**
	 * isFacilitator compares it after lowercasing, while isMarketer and isTraderCounterparty
	 * compare legalEntity to it exactly.
	 */
	public static String VELTERIO = "velterio";
	
	

	public Counterparty() {

	}


	/**
	 * A null desk falls back to the trader, so getAnonymous's ("", "", null) ends up with an empty
	 * desk.
	 */
	public Counterparty(String trader, String legalEntity, String desk) {
		super();
		setTrader(trader);
		setLegalEntity(legalEntity);
		if(desk != null){
			setDesk(desk);
		}else{
			setDesk(trader);
		}
	}
	public Counterparty(String trader) {
		super();
		setTrader(trader);
		setDesk(trader);
	}
	public Counterparty(String trader,String legalEntity) {
		super();
		setTrader(trader);
		setLegalEntity(legalEntity);
		setDesk(trader);
	}
	/**
	 * Fields the user does not supply here, such as tradingGroup, legalEntityName, aliasId,
	 * isCNOS, isBroker and deskName, stay null.
	 */
	public Counterparty(MessagingUser user) {
		super();
		setTrader(user.getUsername());
		setLegalEntity(user.getPrimaryLegalEntity());
		setDesk(user.getDesk());
		setInstitutionId(user.getInstitutionId());
		setInstitutionName(user.getInstitution());
		setInstitutionShortname(user.getInstitutionShortname());
		setFirstName(user.getFirstName());
		setLastName(user.getLastName());
	    setBloombergEmail(user.getBloombergEmail());
	    setMarketerCoverage(user.getMarketerCoverage());
	    setEmail(user.getEmail());
	    setOfficeCoverage(user.getOfficeCoverage());
	    setRegion(user.getRegionCoverage());
	    setPhone(user.getWorkPhone());
	    setParticipantId(user.getParticipantId());
	    setParticipantName(user.getParticipantName());
	    setDeskId(user.getDeskId());
	    setIsRedSubscriber(user.isRedSubscriber());
	}
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	/**
	 * "jsmith/acme" gives true; "jsmith" has no slash, so getUsername throws and the result is
	 * false; a null argument is not caught.
	 */
	public static boolean isCounterparty(String counterpartyString){
		try{
			getUsername(counterpartyString);
			getLegalEntity(counterpartyString);
			return true;
		}catch(StringIndexOutOfBoundsException e){
			return false;
		}
	}
	/**
	 * getInstitution takes the same suffix as getLegalEntity, so this accepts exactly the strings
	 * isCounterparty accepts.
	 */
	public static boolean isCounterpartyWithInstitution(String counterpartyString){
		try{
			getUsername(counterpartyString);
			getInstitution(counterpartyString);
			return true;
		}catch(StringIndexOutOfBoundsException e){
			return false;
		}
	}
	public static String getUsername(String counterpartyString){
		// With no "/", indexOf gives -1 and substring(0, -1) throws
		// StringIndexOutOfBoundsException, the exception the is... checks catch.
		return counterpartyString.substring(0, counterpartyString.indexOf("/"));
		
	}
	public static String getLegalEntity(String counterpartyString){
		// With no "/", -1 + 1 = 0 returns the whole string, so this never throws on a non-null
		// value; "jsmith/" gives "".
		return counterpartyString.substring(counterpartyString.indexOf("/")+1);
	}
	public static String getInstitution(String counterpartyString){
		return counterpartyString.substring(counterpartyString.indexOf("/")+1);
	}
	/**
	 * Case-insensitive match of the part after "/" against VELTERIO, so "jsmith/VelteRio" matches.
	 * Throws on null.
	 */
	public static boolean isFacilitator(String counterparty) {
		if(Helper.isEmpty(getLegalEntity(counterparty))){
			return getInstitution(counterparty).toLowerCase().equals(VELTERIO);
		}else{
			return getLegalEntity(counterparty).toLowerCase().equals(VELTERIO);
		}
	}
	

	public String getTrader() {
		return trader;
	}


	public void setTrader(String user) {
		this.trader = user;
	}


	public String getDesk() {
		return desk;
	}


	public void setDesk(String desk) {
		this.desk = desk;
	}


	public String getLegalEntity() {
		return legalEntity;
	}
	public void setLegalEntity(String legalEntity) {
		this.legalEntity = legalEntity;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getBloombergEmail() {
		return bloombergEmail;
	}
	public void setBloombergEmail(String bloombergEmail) {
		this.bloombergEmail = bloombergEmail;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getMarketerCoverage() {
		return marketerCoverage;
	}
	public void setMarketerCoverage(String marketerCoverage) {
		this.marketerCoverage = marketerCoverage;
	}
	public String getOfficeCoverage() {
		return officeCoverage;
	}
	public void setOfficeCoverage(String officeCoverage) {
		this.officeCoverage = officeCoverage;
	}
	public boolean isAmer(){
		// Exact, case-sensitive match; a null region throws NullPointerException.
		return getRegion().equals("AMER");
	}
	public boolean isEuro(){
		return getRegion().equals("EUR");
	}
	public boolean isAsia(){
		// Any region other than "AMER" or "EUR", such as "APAC", counts as Asia.
		return !isAmer() && !isEuro();
	}
	public Integer getInstitutionId() {
		return institutionId;
	}
	public void setInstitutionId(Integer institutionId) {
		this.institutionId = institutionId;
	}
	public String getInstitutionName() {
		return institutionName;
	}
	public void setInstitutionName(String institutionName) {
		this.institutionName = institutionName;
	}
	public String getInstitutionShortname() {
		return institutionShortname;
	}
	public void setInstitutionShortname(String institutionShortname) {
		this.institutionShortname = institutionShortname;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getLegalEntityName() {
		return legalEntityName;
	}
	public void setLegalEntityName(String legalEntityName) {
		this.legalEntityName = legalEntityName;
	}
	public String getShortFullNameAndDeskName(){
		// StringBuffer-style concatenation prints a missing desk name as "null".
		return getShortFullName() + " (" + getDeskName() + ")";
	}
	public String getFullNameAndDeskName(){
		// Anonymous counterparties show as an empty string rather than a name.
		return isAnonymous() ? "" : getFullName() + " (" + getDeskName() + ")";
	}
	public String getFullNameAndInstitutionShortname() {
		StringBuffer sb = new StringBuffer();
		sb.append(getFullName());
		sb.append(" (");
		sb.append(getInstitutionShortname());
		sb.append(")");
		return sb.toString();
	}
	public String getFullName() {
		return StringNameUtils.createFullName(this.firstName, this.lastName);
	}
	public String getFullNameAndTrader(){
		StringBuffer sb = new StringBuffer();
		sb.append(getFullName());
		sb.append(" (");
		sb.append(getTrader());
		sb.append(")");
		return sb.toString();
	}
	public String getShortFullName() {
		return StringNameUtils.createShortFullName(this.firstName, this.lastName);
	}
	public String getShortInstutitionTraderName(){
		// Returns null, not an empty string, when there is no institution short name.
		if(!Helper.isEmpty(getInstitutionShortname())){
			return getInstitutionShortname() + " - " + getShortFullName();
		}else{
			return null;
		}
	}
	/**
	 * Builds short name plus initials, e.g. "ACM", John, Smith gives "ACMJS"; the built value is
	 * returned, not stored, so it is rebuilt on each call.
	 */
	public String getShortcut(){
		if(shortCut == null){
			StringBuffer buf = new StringBuffer();
			if(!Helper.isEmpty(getInstitutionShortname())){
				buf.append(getInstitutionShortname());
			}
			if (StringUtils.hasLength(firstName)) {
				buf.append(firstName.charAt(0));
			}

			if (StringUtils.hasLength(lastName)) {
				buf.append(lastName.charAt(0));
			}
			
			return buf.toString();	
		}else{
			return shortCut;
		}
	}
	public void setShortcut(String shortCut) {
		this.shortCut = shortCut;
	}
	public boolean isTraderCounterparty(){
		// Exact opposite of isMarketer; a null legalEntity throws NullPointerException.
		return !getLegalEntity().equals(VELTERIO);
	}
	public boolean isMarketer(){
		return getLegalEntity().equals(VELTERIO);
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public boolean equals(Object o) {
		if(o instanceof Counterparty){
			Counterparty c = (Counterparty)o;
			try{
				// Any two anonymous instances are equal, whatever else they hold.
				if(isAnonymous() && c.isAnonymous()){
					return true;
				}
				// The key is chosen from this instance's fields, not the argument's, so
				// a.equals(b) and b.equals(a) can test different keys.
				if (!Helper.isEmpty(getTrader()) && !Helper.isEmpty(getLegalEntity())) {
					return getTrader().equals(c.getTrader()) && getLegalEntity().equals(c.getLegalEntity());
				}
				else if (!Helper.isEmpty(getTrader()) && getInstitutionId() != null) {
					return getTrader().equals(c.getTrader()) && getInstitutionId().equals(c.getInstitutionId());
				}
				else if (getRegion() != null  && getParticipantId() != null){
					return getRegion().equals(c.getRegion()) && getParticipantId().equals(c.getParticipantId());
				}
				else{
					return false;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		return false;
	}
	
	/**
	 * equals can match on different keys, so no field is shared by every equal pair; all
	 * instances therefore share one hash code.
	 */
	@Override
	public int hashCode() {
		return 0;
	}
	
	public boolean canAccept(Counterparty c){
		// True only when both participant ids are known and differ; if either is missing the
		// answer is false.
		if(getParticipantId() != null && c.getParticipantId() != null){
			return !getParticipantId().equals(c.getParticipantId());
		}else{
			return false;
		}
	}
	@Override
	public String toString(){
		StringBuffer s = new StringBuffer();
		// Examples: "jsmith" and "acme" give "jsmith/acme", trader alone gives "jsmith/", legal
		// entity alone gives "/acme", neither gives "".
		if(trader != null && !trader.equals("")){
			s.append(trader);
		}
		if((trader != null && !trader.equals("")) || (legalEntity != null && !legalEntity.equals(""))){
			s.append("/");
		}
		if(legalEntity != null && !legalEntity.equals("")){
			s.append(legalEntity);
		}
		return s.toString();
	}
	
	/**
	 * Same layout as toString, but with institutionShortname in place of legalEntity.
	 */
	public String getDisplayString() {
		StringBuffer s = new StringBuffer();
		if(!Helper.isEmpty(trader)){
			s.append(trader);
		}
		if(!Helper.isEmpty(trader) || !Helper.isEmpty(institutionShortname)){
			s.append("/");
		}
		if(!Helper.isEmpty(institutionShortname)){
			s.append(institutionShortname);
		}
		return s.toString();
	}
	public int compareTo(Object o){
		// Orders by the "trader/legalEntity" text; a non-Counterparty argument throws
		// ClassCastException.
		Counterparty cp = (Counterparty)o;
		return toString().compareTo(cp.toString());
	}
	public String toInstitutionString(){
		StringBuffer s = new StringBuffer();
		if(!Helper.isEmpty(institutionName)){
			s.append(institutionName);
		}
		
		if(!Helper.isEmpty(region)){
			// The "/" is written even when the name is empty, so a region alone gives "/AMER".
			s.append("/").append(region);
		}
		return s.toString();
	}
	public String toInstitutionUsernameString(){
		StringBuffer s = new StringBuffer();
		if(!Helper.isEmpty(institutionName)){
			s.append(institutionName);
		}
		// The name part is added only when both first and last names are present.
		if(!Helper.isEmpty(firstName) && !Helper.isEmpty(lastName)){
			s.append("/").append(firstName).append(" ").append(lastName);
		}
		return s.toString();
	}
	public String getDisplayName() {
		return toString();
	}
	public boolean isAnonymous() {
		// Anonymous means trader, legal entity and institution id are all empty as Helper.isEmpty
		// judges them.
		return Helper.isEmpty(trader) && Helper.isEmpty(legalEntity) && Helper.isEmpty(institutionId);
	}
	
	/**
	 * Double-checked locking: the second null test inside the lock stops two threads from each
	 * creating an instance.
	 */
	public static Counterparty getAnonymous() {
		if (anonymous == null) {
			synchronized (Counterparty.class) {
				if (anonymous == null) anonymous = new Counterparty("", "", null);
			}
		}
		return anonymous;
	}

	public String getTradingGroup() {
		return tradingGroup;
	}

	public void setTradingGroup(String tradingGroup) {
		this.tradingGroup = tradingGroup;
	}


	public Integer getAliasId() {
		return aliasId;
	}

	public void setAliasId(Integer aliasId) {
		this.aliasId = aliasId;
	}

	/**
	 * A null reader leaves every field as it was; otherwise every persisted field is overwritten,
	 * including with whatever the reader returns for absent keys.
	 */
	public void populate(MessageableReader ma) {
		if(ma == null){
			return;
		}

		trader = ma.getString(Counterparty.TRADER);
		legalEntity = ma.getString(Counterparty.LEGALENTITY);

		desk = ma.getString(Counterparty.DESK);
		tradingGroup = ma.getString(Counterparty.TRADINGGROUP);
	    firstName = ma.getString(Counterparty.FIRSTNAME);
	    lastName = ma.getString(Counterparty.LASTNAME);
	    bloombergEmail = ma.getString(Counterparty.BLOOMBERGEMAIL);
	    email = ma.getString(Counterparty.EMAIL);
	    marketerCoverage = ma.getString(Counterparty.MARKETERCOVERAGE);
	    officeCoverage = ma.getString(Counterparty.OFFICECOVERAGE);
	    institutionId = ma.getInteger(Counterparty.INSTITUTIONID);
	    institutionName = ma.getString(Counterparty.INSTITUTIONNAME);
	    institutionShortname = ma.getString(Counterparty.INSTITUTIONSHORTNAME);
	    region = ma.getString(Counterparty.REGION);
	    legalEntityName = ma.getString(Counterparty.LEGALENTITYNAME);
	    phone = ma.getString(Counterparty.PHONE);
	    aliasId = ma.getInteger(Counterparty.ALIASID);
	    // MODIFIEDTIME uses a literal key, matching the one toMessageAdapter writes.
	    modifiedTime = ma.getDate("MODIFIEDTIME");
	    isCNOS = ma.getBoolean(Counterparty.ISCNOS);
	    isBroker = ma.getBoolean(Counterparty.ISBROKER);
	    participantName = ma.getString(Counterparty.PARTICIPANT_NAME);
	    participantId = ma.getInteger(Counterparty.PARTICIPANT_ID);
	    deskName = ma.getString(Counterparty.DESK_NAME);
	    deskId = ma.getInteger(Counterparty.DESK_ID);
	    isRedSubscriber = ma.getBoolean(Counterparty.ISREDSUBSCRIBER);
	}

	/**
	 * Writes the same keys populate reads, so a write then populate round-trips every field except
	 * shortCut.
	 */
	public void toMessageAdapter(MessageableWriter ma) {
		ma.setString(Counterparty.TRADER, trader);
		ma.setString(Counterparty.LEGALENTITY, legalEntity);

		ma.setString(Counterparty.DESK, desk);
		ma.setString(Counterparty.TRADINGGROUP, tradingGroup);
		ma.setString(Counterparty.FIRSTNAME, firstName);
		ma.setString(Counterparty.LASTNAME, lastName);
		ma.setString(Counterparty.BLOOMBERGEMAIL, bloombergEmail);
		ma.setString(Counterparty.EMAIL, email);
		ma.setString(Counterparty.MARKETERCOVERAGE, marketerCoverage);
		ma.setString(Counterparty.OFFICECOVERAGE, officeCoverage);
		ma.setInteger(Counterparty.INSTITUTIONID, institutionId);
		ma.setString(Counterparty.INSTITUTIONNAME, institutionName);
		ma.setString(Counterparty.INSTITUTIONSHORTNAME, institutionShortname);
		ma.setString(Counterparty.REGION, region);
		ma.setString(Counterparty.LEGALENTITYNAME, legalEntityName);
		ma.setString(Counterparty.PHONE, phone);
	    ma.setInteger(Counterparty.ALIASID, aliasId);
	    ma.setDate("MODIFIEDTIME", modifiedTime);
	    ma.setBoolean(Counterparty.ISCNOS, isCNOS);
	    ma.setBoolean(Counterparty.ISBROKER, isBroker);
	    ma.setString(Counterparty.PARTICIPANT_NAME, participantName);
	    ma.setInteger(Counterparty.PARTICIPANT_ID, participantId);
	    ma.setString(Counterparty.DESK_NAME, deskName);
	    ma.setInteger(Counterparty.DESK_ID, deskId);
	    ma.setBoolean(Counterparty.ISREDSUBSCRIBER, isRedSubscriber);
	}

	/**
	 * The argument must be a Counterparty or a ClassCastException is thrown; references are
	 * assigned, so a copied Date object is shared, and shortCut is left unchanged.
	 */
	public void copy(Cacheable c) {
		Counterparty cp = (Counterparty) c;

		this.trader =  cp.trader;
	    this.desk = cp.desk;
	    this.tradingGroup = cp.tradingGroup;
	    this.legalEntity = cp.legalEntity;
	    this.firstName = cp.firstName;
	    this.lastName = cp.lastName;
	    this.bloombergEmail = cp.bloombergEmail;
	    this.email = cp.email;
	    this.marketerCoverage = cp.marketerCoverage;
	    this.officeCoverage = cp.officeCoverage;
	    this.institutionId = cp.institutionId;
	    this.institutionName = cp.institutionName;
	    this.institutionShortname = cp.institutionShortname;
	    this.region = cp.region;
	    this.legalEntityName = cp.legalEntityName;
	    this.phone = cp.phone;
	    this.aliasId = cp.aliasId;
	    this.isCNOS = cp.isCNOS;
	    this.modifiedTime = c.getModifiedTime();
	    this.isBroker = cp.isBroker;
	    this.participantId = cp.participantId;
	    this.participantName = cp.participantName;
	    this.deskId = cp.deskId;
	    this.deskName = cp.deskName;
	    this.isRedSubscriber = cp.isRedSubscriber;
	}
	public Object getCacheValue() {
		return this;
	}
	public Object getCacheId() {
		// Every counterparty without a trader shares the cache id "".
		if (trader != null) return trader;
		else return "";
	}
	
	/**
	 * Returns this same instance whatever the legal entity, institution or user.
	 */
	public Cacheable censor(String legalEntity, Integer institutionId, MessagingUser user){
		return this;
	}
	
	private Date modifiedTime;
	public Date getModifiedTime() {
		return modifiedTime;
	}

	public void setModifiedTime(Date modifiedTime) {
		 this.modifiedTime = modifiedTime;
	}

	public Boolean isCNOS() {
		// A missing flag reads as false.
		return (isCNOS == null)?Boolean.valueOf(false):isCNOS;
	}
	public void setCNOS(Boolean isCNOS) {
		this.isCNOS = isCNOS;
	}
	public boolean isBroker() {
		// Null is treated as false, giving a primitive result.
		return isBroker != null && isBroker;
	}

	public void setIsBroker(Boolean isBroker) {
		this.isBroker = isBroker;
	}
	public String getParticipantName() {
		return participantName;
	}
	public void setParticipantName(String participantName) {
		this.participantName = participantName;
	}
	public Integer getParticipantId() {
		return participantId;
	}
	public void setParticipantId(Integer participantId) {
		this.participantId = participantId;
	}
	public String getDeskName() {
		if (deskId != null) {
			// When deskId is set and the desk cache has an entry, its name wins over the stored
			// deskName; otherwise the stored value is returned.
			CacheableTransport ct = (CacheableTransport)CacheManager.getInstance().getCacheElement(DeskInterface.CACHE_NAME, deskId);
            if (ct != null) {
                DeskInterface desk = (DeskInterface)ct.getPayload();
                if (desk != null) return desk.getName();
            }
		}
        return deskName;
	}
	public void setDeskName(String deskName) {
		this.deskName = deskName;
	}
	@Deprecated
	public Integer getDeskId() {
		return deskId;
	}
	@Deprecated
	public void setDeskId(Integer deskId) {
		this.deskId = deskId;
	}
	public Boolean isRedSubscriber() {
		// A missing flag reads as Boolean.FALSE.
		return isRedSubscriber == null ? Boolean.FALSE : isRedSubscriber;
	}
	public void setIsRedSubscriber(Boolean isRedSubscriber) {
		this.isRedSubscriber = isRedSubscriber;
	}
	public void setIsRedSubscriber(boolean isRedSubscriber) {
		// Maps the primitive onto the shared Boolean constants and delegates to the boxed setter.
		setIsRedSubscriber(isRedSubscriber ? Boolean.TRUE : Boolean.FALSE);
	}
	public boolean isSameParticipant(Counterparty other) {
		// Throws NullPointerException when this counterparty has no participant id; a missing id
		// on the other side gives false.
		return getParticipantId().equals(other.getParticipantId());
	}
	public boolean isPershing() {
		// Case-sensitive prefix test on the legal entity; null gives false.
		return legalEntity != null && legalEntity.startsWith("pershing");
	}
}
