/*
 * In-memory XML node used by XmlParser and XmlPacker, holding a name, optional text, attributes
 * keyed by name and children grouped into per-name lists. Both maps keep insertion order, which
 * the packer follows when writing. The getters return the live maps and lists, so changes made
 * through them alter the tree directly.
 */
package com.iflytek.yd.util.xml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class XmlElement{

	public String mName;
	public String mValue;

	/**
	 * Keyed by attribute name, so adding a second attribute with the same key replaces the first
	 * but keeps the first one's position.
	 */
	public LinkedHashMap<String, XmlAttribute>	mAttribute	= new LinkedHashMap<String, XmlAttribute>();	

	/**
	 * Children sharing a name share one list; key order is the order in which each name first
	 * appeared.
	 */
	public LinkedHashMap<String, List<XmlElement>> mSubElements = new LinkedHashMap<String, List<XmlElement>>();

	public XmlElement(String name) 
	{
		mName = name;
	}
	
	public XmlAttribute addAttribute(String key, String value)
	{
		XmlAttribute attribute = new XmlAttribute(key, value);
		mAttribute.put(key, attribute);
		return attribute;
	}

	/**
	 * Appends to the name's existing group, so two calls with "item" leave one key holding a
	 * two-element list.
	 */
	public XmlElement addSubElement(String name)
	{
		XmlElement element = new XmlElement(name);
		List<XmlElement> elements = mSubElements.get(name);
		if(elements == null)
		{
			elements = new CopyOnWriteArrayList<XmlElement>();
			elements.add(element);
		}
		else
		{
			elements.add(element);	
		}
		
		mSubElements.put(name, elements);

		return element;
	}

	public XmlAttribute getAttribute(String key)
	{
		return mAttribute.get(key);
	}

	public LinkedHashMap<String,XmlAttribute> getAttributes()
	{
		return mAttribute;
	}

	public String getName()
	{
		return mName;
	}
	
	public List<XmlElement> getSubElement(String name)
	{
		return mSubElements.get(name);
	}
	
	public LinkedHashMap<String, List<XmlElement>> getSubElements() 
	{
		return mSubElements;
	}

	public String getValue()
	{
		return mValue;
	}

	public XmlAttribute removeAttribute(String name)
	{
		return mAttribute.remove(name);
	}

	public List<XmlElement> removeSubElement(String name)
	{
		return mSubElements.remove(name);
	}

	public void setValue(String value) 
	{
		mValue = value;
	}

	@Override
	public String toString()
	{
		return "XmlElement [mName=" + mName + ", mValue=" + mValue
				+ ", mAttribute=" + mAttribute
				+ ", mSubElements=" + mSubElements
				+ "]";
	}

	/**
	 * Removes only this exact instance, since XmlElement keeps Object's identity equals; a list
	 * emptied this way stays in the map.
	 */
	public boolean removeSubElement(XmlElement element) 
	{
		if(element == null)
		{
			return false;
		}
		
		List<XmlElement> subElements = mSubElements.get(element.getName());
		if(subElements != null && !subElements.isEmpty())
		{
			return subElements.remove(element);
		}
		
		return false;
	}

	public void addSubElement(XmlElement element)
	{
		if(element == null)
		{
			return;
		}
		
		List<XmlElement> elements = mSubElements.get(element.getName());
		if(elements == null)
		{
			elements = new CopyOnWriteArrayList<XmlElement>();
			elements.add(element);
		}
		else
		{
			elements.add(element);
		}
		
		mSubElements.put(element.getName(), elements);
	}
}
