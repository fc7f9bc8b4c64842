/*
 * Serializes an XmlDoc's element tree to an XML string with the platform XmlSerializer, writing a
 * UTF-8 standalone declaration and then recursing from the root through writeElement.
 */
package com.iflytek.yd.util.xml;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

public class XmlPacker 
{
	public static final String DEFALT_CHARSET = "utf-8";

	/**
	 * Serialization exceptions, including those from a null doc or root, are printed and
	 * swallowed, so the caller gets whatever text was written before the failure, possibly an
	 * empty string.
	 */
	public static String pack(XmlDoc doc)
	{
		StringWriter writer = new StringWriter();
		XmlSerializer serializer = Xml.newSerializer();

		try 
		{
			serializer.setOutput(writer);
			serializer.startDocument(DEFALT_CHARSET, true);
			writeElement(serializer, doc.getRoot());
			serializer.endDocument();

		} 
		catch (IllegalArgumentException e) 
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e) 
		{
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		catch (NullPointerException e) 
		{
			e.printStackTrace();
		}

		return writer.toString();
	}

	public static void writeElement(XmlSerializer serializer, XmlElement element)
	throws IllegalArgumentException, IllegalStateException, IOException
	{
		//write element
		String name = element.getName();
		String value = element.getValue();
		LinkedHashMap<String, XmlAttribute> attribute = element.getAttributes();
		LinkedHashMap<String, List<XmlElement>> subElements = element.getSubElements();

		serializer.startTag(null, name);
		// Attributes with a null name or value are skipped rather than written.
		if(attribute != null && attribute.size() > 0)
		{
			Set<String> keys = attribute.keySet();
			for(String key : keys)
			{
				XmlAttribute aAttribute = attribute.get(key);
				if(aAttribute != null && aAttribute.getValue() != null && aAttribute.getName() != null)
					serializer.attribute(null, aAttribute.getName(), aAttribute.getValue());
			}
		}

		// Text is written before any child tags.
		if(value != null)
		{
			serializer.text(value);
		}

		// Children are written group by group, in the order their names first appeared, so
		// children added as a, b, a come out as a, a, b.
		if(subElements != null && subElements.size() > 0)
		{
			Set<String> keys = subElements.keySet();
			for(String key : keys)
			{
				List<XmlElement> elements = subElements.get(key);
				if(elements != null && elements.size() > 0)
				{
					for(XmlElement element2 : elements)
					{
						writeElement(serializer, element2);
					}
				}
			}
		}

		serializer.endTag(null, name);
	}
}
