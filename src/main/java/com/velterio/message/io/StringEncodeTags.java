/*
 * Defines the control characters that delimit the string message format read by
 * StringMessageableReader, together with its size limits. Several constants share a value (1, 2
 * and 3 each appear more than once), so a character's meaning depends on where it sits.
 * MESSAGEABLE and SERIALIZABLE, for instance, are read only as the subtype character that comes
 * right after OBJ.
 */
package com.velterio.message.io;

/**
 * Tags used in the message format string.
 */
public class StringEncodeTags {
  
	/**
	 * delimiter
	 */
  public static final char MSG_SEP = 1;
  
  /**
   * delimiter 
   */
  public static final char MSG_HDR_SEP = 2;  
  
  public static final char RPLACEHOLDER = 1;
  public static final char SIDSEPARATOR = 2;
  public static final char SUBKEYVALUESEPERATOR = 3;
  public static final char SUBFIELDSEPERATOR = 4;
  public static final char NEWLINEPLACEHOLDER = 5;  
  public static final char SIZE= 6;
	public static final char END = 14;
	public static final char OBJ= 15;
	public static final char OBJ_LIST= 16;
	public static final char ALIAS_DEF= 17;
	public static final char FIELD= 18;
	public static final char VALUE= 19;
	public static final char SEP= 20;
  public static final char MAX_TAG= 20;
  /**
   * When a list token begins with this character, the reader returns a null element for it.
   */
  public static final char NULL_PLACEHOLDER= 30; 
    
  
  public static final char SUB_OBJECT_SEPARATOR= 31;  
  
  /**
   * 10*1024*1024 = 10,485,760 characters; readKey and readString throw once a key or string grows
   * past this.
   */
  public static final int MAX_STR_LEN =10*1024*1024;
  
  public static final String CLASS_NAME_TAG = "_C_L_S_";

  public static final char MESSAGEABLE = 2;
  public static final char SERIALIZABLE= 3; 
}
