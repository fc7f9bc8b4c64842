/*
 * Keeps one attribute's name and value exactly as given, with no checks or escaping.
 */
package com.iflytek.yd.util.xml;

/**
 * One name="value" attribute of an XmlElement.
 */
public class XmlAttribute{

	public String mName;
	public String mValue;

	public XmlAttribute(String name, String value)
	{
		mName = name;
		mValue = value;
	}

	public String getName()
	{
		return mName;
	}

	public String getValue()
	{
		return mValue;
	}
}
