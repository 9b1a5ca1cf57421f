/*
 * Gives the inherited key and value code and description accessor names, delegating each to the
 * existing getters and setters.
 */
package com.velterio.util.cache;

public class CodeDescriptionObject extends CodeCacheableObject {
	public CodeDescriptionObject(){
		super();
	}
	
	public String getCode(){
		return getKey();
	}
	public void setCode(String code){
		this.setKey(code);
	}
	
	public String getDescription(){
		return getValue();
	}
	public void setDescription(String description){
		setValue(description);
	}
	
	public Object getCacheValue(){
		return getValue();
	}
}
