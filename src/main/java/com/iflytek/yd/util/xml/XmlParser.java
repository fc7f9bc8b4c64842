/*
 * Builds an XmlElement tree inside an XmlDoc from an XML string, and separately pulls the text of
 * named tags. parse hands each top-level start tag to the recursive parserXmlTag. The last
 * successfully parsed string and its document are kept in static fields under the class lock, so
 * an identical string returns the same XmlDoc object.
 */
package com.iflytek.yd.util.xml;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser
{
	public static final String DEFALT_CHARSET = "utf-8";
	
	/**
	 * 缓存最后一次解析的xml
	 */
	public static String mLastXmlStr;
	public static XmlDoc mLastXmlDoc;
	
	public static synchronized  XmlDoc getCache(String str)
	{
		if(mLastXmlStr == null)
			return null;
		
		if (mLastXmlStr.equals(str)) 
		{
			return mLastXmlDoc;
		}
		
		return null;
	}
	
	/**
	 * 获取tag中的value
	 */
	public static String[] getElementText(String str, String[] tags)
	{
		// Results line up with tags by index: for tags {"a","b"} on <r><a>1</a><b>2</b></r>, texts
		// becomes {"1","2"}, returned once the last tag matches; unmatched tags stay null.
		if(tags == null)
			return null;
		
		String[] texts = new String[tags.length];		
		
		XmlPullParser parser = Xml.newPullParser();
		
		try 
		{
			ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
			parser.setInput(stream, DEFALT_CHARSET);

			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT) 
			{
				String tagName = parser.getName();
				if(tagName != null && tagName.length() > 0)
				{
					switch (type)
					{
						case XmlPullParser.START_TAG:
						{
							for(int i = 0; i < tags.length; i++)
							{
								if(tagName.equals(tags[i]))
								{
									texts[i] = getTextValue(parser, tags[i]);
									if(i == (tags.length - 1))
										return texts;
								}
							}
						}
					}
				}
				type = parser.next();
			}

			stream.close();
			return texts;
		} 
		catch (XmlPullParserException e) 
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

		return texts;
	}
	
	/**
	 * Advances from a start tag to the first text event or to that tag's end tag; an empty element
	 * gives null, and with nested children the text found may be whitespace or belong to a child.
	 */
	public static String getTextValue(XmlPullParser parser, String tag) throws XmlPullParserException, IOException 
	{
		while(true)
		{
			int type = parser.getEventType();
			
			if(type == XmlPullParser.TEXT)
			{
				break;
			}
			
			if(parser.getName() != null && parser.getName().equals(tag) && type == XmlPullParser.END_TAG)
			{
				break;
			}
			
			parser.next();
		}
		
		if(parser.getEventType() == XmlPullParser.TEXT)
			return parser.getText();
		else 
			return null;
	}
	
	public static XmlDoc parse(String str)
	{
		XmlDoc doc = getCache(str);
		
		if (doc != null) 
		{
			return doc;
		}
		
		doc = new XmlDoc();

		XmlPullParser parser = Xml.newPullParser();

		try
		{
			ByteArrayInputStream stream = new ByteArrayInputStream(str.getBytes());
			parser.setInput(stream, DEFALT_CHARSET);

			int type = parser.getEventType();
			while (type != XmlPullParser.END_DOCUMENT)
			{
				switch (type)
				{
					case XmlPullParser.START_TAG:
						doc.addRoot(parser.getName());
						parserXmlTag(parser, doc.getRoot());
						break;
					default:
						break;
				}

				type = parser.next();
			}

			// Only a parse that reaches the document end is cached; a failed parse returns the
			// partly built doc without caching it.
			setCache(doc, str);
			stream.close();
			return doc;
		} 
		catch (XmlPullParserException e) 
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

		return doc;
	}

	public static void parserXmlAttribute(XmlPullParser parser, XmlElement elem)
	{
		int count = parser.getAttributeCount();

		for (int i = 0; i < count; i++) 
		{
			elem.addAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
	}

	public static void parserXmlTag(XmlPullParser parser, XmlElement elem) throws XmlPullParserException, IOException 
	{
		parserXmlAttribute(parser, elem);

		int type = parser.next();
		while (type != XmlPullParser.END_TAG) 
		{
			switch (type)
			{
				case XmlPullParser.TEXT:			
					// Each text event replaces the value, so only the last text run before the end
					// tag is kept.
					elem.setValue(parser.getText());
					break;

				case XmlPullParser.START_TAG:
				{
					XmlElement subElem = elem.addSubElement(parser.getName());
					// The recursive call consumes the child's own end tag, so this loop stops only
					// at elem's end tag.
					parserXmlTag(parser, subElem);
					break;
				}
			}

			type = parser.next();
		}
	}
	
	public static synchronized void setCache(XmlDoc doc, String str)
	{
		mLastXmlDoc = doc;
		mLastXmlStr = str;
	}
}
