package com.jaltelix.xml2;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app reads every server list as rows name, name_1, ... of the reply's data node. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XmlParserTest {

	@Test
	public void repeatedRowsAreNumberedAndCounted() throws Exception {
		XmlParser parser = new XmlParser();
		parser.parse("<r><intro><data><responseCode>0</responseCode>"
				+ "<productList><prod_id>P1</prod_id></productList>"
				+ "<productList><prod_id>P2</prod_id></productList>"
				+ "<productList><prod_id>P3</prod_id></productList></data></intro></r>");

		XmlNode data = ((XmlNode) parser.rootNodes.get("intro")).getChildElements().get("data");
		HashMap<String, XmlNode> rows = data.getChildElements();
		assertEquals("0", rows.get("responseCode").getElementValue());
		assertEquals("P1", rows.get("productList").getChildElements().get("prod_id").getElementValue());
		assertEquals("P2", rows.get("productList_1").getChildElements().get("prod_id").getElementValue());
		assertEquals("P3", rows.get("productList_2").getChildElements().get("prod_id").getElementValue());
		assertEquals(4, data.getChildNameCount());
	}

	@Test
	public void rowsStayNumberedWhenAnotherElementStandsBetweenThem() throws Exception {
		XmlParser parser = new XmlParser();
		parser.parse("<r><data><row>1</row><row>2</row><form>f</form><row>3</row></data></r>");
		HashMap<String, XmlNode> rows = ((XmlNode) parser.rootNodes.get("data")).getChildElements();
		assertEquals("2", rows.get("row_1").getElementValue());
		assertEquals("3", rows.get("row_2").getElementValue());
		assertEquals(2, rows.get("row").groupSize);
		assertEquals(2, rows.get("row_2").groupSize);
	}

	@Test(expected = Exception.class)
	public void replyWithoutElementsIsRefused() throws Exception {
		new XmlParser().parse("<r></r>");
	}
}
