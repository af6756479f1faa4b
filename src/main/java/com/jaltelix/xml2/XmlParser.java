package com.jaltelix.xml2;

import com.jaltelix.common.LogUtil;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XMLFileRead
 *
 */
public class XmlParser {
	private static final String TAG = XmlParser.class.getSimpleName();
	
	public HashMap<String, Object> rootNodes = null;

	public void parse(String xmlData) throws Exception {
		parseXml(xmlData);
	}
	
	/**
	 * xml 문자열 파싱
	 * 
	 * @param xmldata
	 * @throws Exception
	 */
	public void parseXml(String xmldata) throws Exception {
		LogUtil.info("applog", "AndroidLibrary PullXMLFileRead xmldata : " + xmldata);
		
		// xml 파싱 관련 객체
		XmlPullParserFactory parserCreator = XmlPullParserFactory.newInstance();
		XmlPullParser parser = parserCreator.newPullParser();

		parser.setInput(new StringReader(xmldata));

		// Stack of open elements. nNodeCount tracks its size, so index nNodeCount - 1 is the
		// innermost open element.
		ArrayList<XmlNode> lstTmpNode = new ArrayList<XmlNode>();
		
		int parserEvent = parser.getEventType();
		int nNodeCount = 0;
		XmlNode childNode = null;

		while (parserEvent != XmlPullParser.END_DOCUMENT) { // 문서의 끝인지 판단
			if (parserEvent == XmlPullParser.START_DOCUMENT) {
				this.rootNodes = new HashMap<String, Object>();

			} else if (XmlPullParser.START_TAG == parserEvent) { // 파서에서 받아온 EVENT값이
																	// START_TAG인지
																	// 판단
				childNode = new XmlNode();
				childNode.elementName = parser.getName();
				int nAttrCount = parser.getAttributeCount();
				for (int i = 0; i < nAttrCount; i++) {
					childNode.attributes.put(parser.getAttributeName(i),
							parser.getAttributeValue(i));
				}
				
				lstTmpNode.add(childNode);
				// 루트 바로 아래 단계의 엘리먼트를 저장
				if (nNodeCount == 1) {
					rootNodes.put(parser.getName(), childNode);
				}
				childNode = null;
				
				nNodeCount++;

			} else if (XmlPullParser.END_TAG == parserEvent) { // END_TAG일 경우
																	// 처리
				childNode = lstTmpNode.get(nNodeCount - 1);
				// The root element is never popped, so it stays at index 0 until the document
				// ends.
				if (lstTmpNode.size() > 1) {
					XmlNode childNodeParent = lstTmpNode.get(nNodeCount - 2);

					// 부모 엘리먼트의 자식 리스트 생성
					if (childNodeParent.hasChildElements()) {
						addChildNode(childNodeParent, childNode);
					} else {
						childNodeParent.childElements = new HashMap<String, XmlNode>();
						
						addChildNode(childNodeParent, childNode);
					} 
					childNode = null;
					lstTmpNode.remove(nNodeCount - 1);
					nNodeCount--;
				}
				

			} else if (XmlPullParser.TEXT == parserEvent) { // TEXT일 경우 처리
				// 태그값을 해당 오브젝트에 설정
				childNode = lstTmpNode.get(nNodeCount - 1);
				// Each TEXT event replaces the value, so the last text seen inside an element is
				// kept, including whitespace after its last child.
				childNode.elementValue = parser.getText();
			}

			parserEvent = parser.next();
		}

		// Fails when the root element has no child elements.
		if (rootNodes.size() < 1) {
			throw new Exception();
		}
	}
	
	/**
	 * Same-named siblings are stored under name, name_1, name_2 and get a shared groupSize. For
	 * example, three <a> children end up as a, a_1 and a_2, all with groupSize 2, also when other
	 * elements stand between them.
	 */
	private void addChildNode(XmlNode childNodeParent, XmlNode childNode) {
		childNode.parentElement = childNodeParent.elementName;
		XmlNode temp = childNodeParent.childElements.get(childNode.elementName);

		// 같은 이름의 자식을 가지고 있는지 여부를 판단
		if (temp != null) {
			int nCount = 1;
			while (childNodeParent.childElements.containsKey(childNode.elementName + "_" + nCount)) {
				nCount++;
			}
			childNodeParent.childElements.put(childNode.elementName + "_" + nCount, childNode);
			childNodeParent.childElementNames.add(childNode.elementName + "_"
					+ nCount);

			temp.groupSize = nCount;
			for (int i = 1; i <= nCount; i++) {
				childNodeParent.childElements.get(childNode.elementName + "_" + i).groupSize = nCount;
			}

			childNodeParent.duplicateCount++;
		} else {
			childNodeParent.childElements.put(childNode.elementName, childNode);
			childNodeParent.childElementNames.add(childNode.elementName);
			childNodeParent.duplicateCount = 0;
		}
	}
}
