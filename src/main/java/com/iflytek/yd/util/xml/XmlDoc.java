package com.iflytek.yd.util.xml;

/**
 * A parsed XML document: its one root element, which XmlParser fills and XmlPacker writes.
 */
public class XmlDoc{

	public XmlElement mRoot;

	public XmlElement addRoot(String name)
	{
		mRoot = new XmlElement(name);
		return mRoot;
	}

	public XmlElement getRoot()
	{
		return mRoot;
	}
}
