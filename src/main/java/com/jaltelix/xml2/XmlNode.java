/*
 * Holds one parsed XML element: its name, text, attributes and children, with children kept both
 * in a map by key and in a list of keys in insertion order. The constructor creates attributes and
 * childElementNames, but childElements stays null until XmlParser adds a first child, so read it
 * only after hasChildElements returns true.
 */
package com.jaltelix.xml2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * XML Node 정보
 *
 */
public class XmlNode implements Serializable {
	public String parentElement = ""; // 부모 엘리먼트 문자열
	public HashMap<String, String> attributes = null; // 엘리먼트 속성
	public String elementName = ""; // 엘리먼트 이름
	public String elementValue = ""; // 엘리먼트 값
	public HashMap<String, XmlNode> childElements = null; // 자식 엘리먼트
	public ArrayList<String> childElementNames = null; // 자식 엘리먼트 이름 목록
	/**
	 * XmlParser gives each same-named sibling the highest suffix used; for example, a, a_1 and a_2
	 * all get 2.
	 */
	public int groupSize = 0;
	public int duplicateCount = 0;
	
	public XmlNode() {
		this.attributes = new HashMap<String, String>();
		this.childElementNames = new ArrayList<String>();
	}
	
	public String getElementValue() {
		String strValue = this.elementValue;
		// Both null and the literal text "null" read as empty.
		if (strValue == null) {
			strValue = "";
		} else if (strValue.equals("null")) {
			strValue = "";
		}
		
		return strValue;
	}
	
	public boolean hasChildElements() {
		boolean bTmp = false;
		
		if (this.childElements != null && this.childElements.size() > 0) {
			bTmp = true;
		}
		
		return bTmp;
	}
	
	public HashMap<String, XmlNode> getChildElements() {
		return childElements;
	}

	public int getChildNameCount() {
		int nSize = 0;
		if (childElementNames != null) {
			nSize = this.childElementNames.size();
		}
		
		return nSize;
	}
	
	@Override
	public String toString() {
		return "GSXMLNode [strParentElement=" + parentElement + ", hmAttr="
				+ attributes + ", strElementName=" + elementName
				+ ", strElementValue=" + elementValue
				+ ", hmChildElement=" + childElements
				+ ", arrChildElementName=" + childElementNames + "]";
	}
}
