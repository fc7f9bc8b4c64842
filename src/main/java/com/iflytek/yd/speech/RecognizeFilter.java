/*
 * Turns a recognizer reply, held as an XML string in ViaAsrResult, into FilterResult fields.
 * Subclasses implement filterRecognizeResult and can call filterCommonResult, which parses the XML
 * once. It then runs the helpers over the root element, its result elements and their action
 * elements, and keeps the first value each helper returns. List helpers return an empty list,
 * never null, while the element getters return null on missing input. Any exception during parsing
 * or extraction is caught and printed, so fields set before it stay set.
 */
package com.iflytek.yd.speech;

import com.iflytek.yd.log.Logging;
import com.iflytek.yd.util.xml.XmlAttribute;
import com.iflytek.yd.util.xml.XmlDoc;
import com.iflytek.yd.util.xml.XmlElement;
import com.iflytek.yd.util.xml.XmlParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RecognizeFilter {

	public static final String TAG = "RecognizeFilter";
	
	public abstract FilterResult filterRecognizeResult(ViaAsrResult recognizeResult);
	
	/**
	 * Collects the named attribute's value from each element that has it, in order, and skips
	 * elements without it; null or empty input gives an empty list. For example, two time_stamp
	 * elements where only one has a date give a one-item list.
	 */
	public List<String> filterAttributeElements(String xmlAttribute, List<XmlElement> xmlElement){
		List<String> strAttributeList = new ArrayList<String>();
		if(xmlElement != null && xmlElement.size() > 0){
			for(XmlElement subElement : xmlElement){
				XmlAttribute targetAttribute = subElement.getAttribute(xmlAttribute);
				if(targetAttribute != null){
					strAttributeList.add(targetAttribute.getValue());
				}
			}
			return strAttributeList;
		}
		return strAttributeList;
	}
	
	/**
	 * Gathers every channel value under result, then action, then channel, across all results and
	 * actions in order. Null values are kept, unlike in filterSubElements. filterCommonResult does
	 * not call this.
	 */
	public List<String> filterChannelResult(List<XmlElement> resultElementList){
		List<String> strChannelList = new ArrayList<String>();
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> actionList = element.getSubElement("action");
				if(actionList != null && actionList.size() > 0){
					for(XmlElement actionElement : actionList){
						List<XmlElement> channelList = actionElement.getSubElement("channel");
						if(channelList!= null && channelList.size() > 0){
							for(XmlElement channel : channelList){
								strChannelList.add(channel.getValue());
							}
						}
					}
				}
			}
		}
		return strChannelList;
	}
	
	/**
	 * Needs both arguments to be non-null; otherwise it only logs. Status, rawtext, error_code,
	 * desc and nlp_version are read from the root element, while operation, speech and tip come
	 * from each result's action elements. Each of those fields is set only from a non-empty list,
	 * so a missing element leaves any earlier value in filterResult untouched.
	 */
	public void filterCommonResult(FilterResult filterResult, ViaAsrResult recognizeResult){
		List<XmlElement> resultElements;	//根节点下的<result>元素
		List<XmlElement> requestTimeStampElements;
		if(recognizeResult != null && filterResult != null){	
			try {
				List<String> list_date = new ArrayList<String>(); //<time_stamp date=...>
				List<String> list_time = new ArrayList<String>(); //<time_stamp time=...>
				List<String> list_status = new ArrayList<String>(); //<status>标签内容
				List<String> list_rawtext = new ArrayList<String>(); //<rawtext>标签内容 对应列表
				List<String> list_errorcode = new ArrayList<String>();	//<error_code>标签内容
				List<String> list_operationtext = new ArrayList<String>();//<operation>标签内容
				List<String> list_speechtext = new ArrayList<String>();	//<speech>标签内容
				List<String> list_tiptext = new ArrayList<String>();	//<tip>标签内容
				List<String> list_desctext = new ArrayList<String>();	//<desc>标签内容
				List<String> list_nlp_version = new ArrayList<String>();
		
				// If parsing gives no document or no root, the dereference below throws, and the
				// catch ends processing before any field is set.
				XmlDoc xmldoc = filterXmlDoc((recognizeResult));	//解析XML
				XmlElement rootElement = xmldoc.getRoot();

				resultElements = getResultElements(rootElement);	//返回resultElement List
				// Same lookup as getRequestTimeStampElements, done inline.
				requestTimeStampElements = rootElement.getSubElement("time_stamp");		//返回请求时间
		
				list_date = filterAttributeElements("date", requestTimeStampElements);
				list_time = filterAttributeElements("time", requestTimeStampElements);

				list_status = filterStatusResult(rootElement); 	//过滤 返回String List (status Element)
				list_rawtext = filterRawTextResult(rootElement);    //返回String List (rawtext element)
				list_errorcode = filterErrorCodeResult(rootElement);	//返回String List (errorcode Element)
				list_operationtext = filterOperationResult(resultElements);
				list_speechtext = filterSpeechResult(resultElements);
				list_tiptext = filterTipResult(resultElements);
				
				list_desctext = filterDescText(rootElement); 
				list_nlp_version = filterNlpVersionResult(rootElement);
				{
					// Set even when null, so unlike the fields below, a missing dialog_info clears
					// any earlier value.
					String dialogInfo = filterDialogInfo(resultElements);
					filterResult.setDialogInfo(dialogInfo);
				}
				// Focus comes from the result object, not from the XML.
				if (recognizeResult.mFocus != null) {
					filterResult.setFocus(recognizeResult.mFocus);
				}
				// Only the first value of each list is kept; later matches are dropped.
				if(list_rawtext != null && list_rawtext.size() > 0){
					filterResult.setRawText(list_rawtext.get(0));
				}
				if(list_errorcode != null && list_errorcode.size() > 0){
					filterResult.setErrorCode(list_errorcode.get(0));
				}
				if(list_status != null && list_status.size() > 0){
					filterResult.setStatus(list_status.get(0));
				}
				if(list_tiptext != null && list_tiptext.size() > 0){
					filterResult.setTip(list_tiptext.get(0));
				}
				if(list_operationtext != null && list_operationtext.size() > 0){
					filterResult.setOperation(list_operationtext.get(0));
				}
				if(list_desctext != null && list_desctext.size() > 0){
					filterResult.setDescription(list_desctext.get(0));
				}
				if(list_date!= null && list_date.size() > 0){
					filterResult.setDate(list_date.get(0));
				}
				if(list_time!= null && list_time.size() > 0){
					filterResult.setTime(list_time.get(0));
				}
				if(list_nlp_version!= null && list_nlp_version.size() > 0){
					filterResult.setNlpVersion(list_nlp_version.get(0));
				}
				if (list_speechtext != null && list_speechtext.size() > 0) {
					filterResult.setSpeechText(list_speechtext.get(0));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			Logging.d(TAG, "recognize result or filterResult is null");
		}
	}
	
	/**
	 * Reads the first id and the first name from the first data_source child of the given element.
	 * Returns null when the element or data_source is missing; a missing id or name leaves that
	 * field of the returned DataSource unset.
	 */
	public final DataSource filterDataSource(XmlElement dataSourceElement){		
		if(dataSourceElement != null){
		    List<XmlElement> dataSourceElementList = dataSourceElement.getSubElement("data_source");
		    if(dataSourceElementList != null && dataSourceElementList.size() > 0){
		    	DataSource dataSource = new DataSource();
		    	List<XmlElement> datasourceId = dataSourceElementList.get(0).getSubElement("id");
		    	if(datasourceId!= null && datasourceId.size() > 0){
		    		dataSource.id = datasourceId.get(0).getValue();
		    	}
		    	List<XmlElement> datasourceName = dataSourceElementList.get(0).getSubElement("name");
		    	if(datasourceName!= null && datasourceName.size() > 0){
		    		dataSource.name = datasourceName.get(0).getValue();
		    	}
		    	return dataSource;
		    }
		}
		return null;
	}
	/**
	 * Collects the desc sub-elements of the given element; filterCommonResult passes the root
	 * here, not a status element.
	 */
	public List<String> filterDescText(XmlElement statusElement){		
		List<String> strDescList = new ArrayList<String>();
		if(statusElement != null){
		    List<XmlElement> descList = statusElement.getSubElement("desc");
		    if(descList != null){
		    	for (XmlElement element : descList) {
		    		if(element.getName().equals("desc")){
		    			strDescList.add(element.getValue());
		    		}
		    	}
		    	return strDescList;
		    }
		}
		return strDescList;
	}
	
	/**
	 * Returns the value of the first dialog_info under the first result element that has one, or
	 * null if none does or the list is null or empty.
	 */
	public String filterDialogInfo(List<XmlElement> resultElementList){
		String dialogInfo = null;
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> dialogInfoList = element.getSubElement("dialog_info");
				if(dialogInfoList != null && dialogInfoList.size() > 0){
					dialogInfo = dialogInfoList.get(0).getValue();
					return dialogInfo;
				}
			}
		}
		return dialogInfo;
	}
	
	/**
	 * Collects the root's error_code sub-elements in order; values are added without a null check.
	 */
	public List<String> filterErrorCodeResult(XmlElement rootElement){		
		List<String> strErrorCodeList = new ArrayList<String>();
		if(rootElement != null){
		    List<XmlElement> subElements = rootElement.getSubElement("error_code");
		    if(subElements != null && subElements.size() > 0){
		    	for (XmlElement subElement : subElements) {
		    		if(subElement.getName().equals("error_code")){
		    			strErrorCodeList.add(subElement.getValue());
		    		}
		    	}
		    	return strErrorCodeList;
		    }
		}
		return strErrorCodeList;
	}
	/**
	 * Gathers the focus children of every result element. filterCommonResult does not use this and
	 * takes focus from ViaAsrResult instead.
	 */
	public List<String> filterFocusResult(List<XmlElement> resultElementList){
		List<String> strFocusList = new ArrayList<String>();
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> focusList = element.getSubElement("focus");
				if(focusList != null && focusList.size() > 0){
					for(XmlElement focus : focusList){
						strFocusList.add(focus.getValue());
					}
				}
			}
			return strFocusList;
		}
		return strFocusList;
	}
	
	
	/**
	 * Collects the root's nlp_version sub-elements in order.
	 */
	public List<String> filterNlpVersionResult(XmlElement rootElement){
		List<String> strVersionList = new ArrayList<String>();
		if(rootElement != null){
			List<XmlElement> nlpVersionList = rootElement.getSubElement("nlp_version");
			if(nlpVersionList != null && nlpVersionList.size() > 0){
				for(XmlElement element : nlpVersionList){
					strVersionList.add(element.getValue());
				}
				return strVersionList;
			}
		}
	    return strVersionList;
	}
	
	/**
	 * Each action replaces the list instead of adding to it, so the result holds only the
	 * operations of the last action visited. For example, result A's action with operation "open"
	 * followed by result B's action with no operation returns an empty list.
	 */
	public List<String> filterOperationResult(List<XmlElement> resultElementList){
		List<String> strOperationList = new ArrayList<String>();
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> actionList = element.getSubElement("action");
				if(actionList != null && actionList.size() > 0){
					for(XmlElement actionElement : actionList){
						List<XmlElement> operationList = actionElement.getSubElement("operation");
						strOperationList = filterSubElements(operationList);
					}
				}
			}
		}
		return strOperationList;
	}
	

	/**
	 * Collects the root's rawtext sub-elements in order.
	 */
	public List<String> filterRawTextResult(XmlElement rootElement){		
		List<String> strRawTextList = new ArrayList<String>();
		if(rootElement != null){
		    List<XmlElement> subElements = rootElement.getSubElement("rawtext");
		    if(subElements != null && subElements.size() > 0){
		    	for (XmlElement subElement : subElements) {
		    		if(subElement.getName().equals("rawtext")){
		    			strRawTextList.add(subElement.getValue());
		    		}
		    	}
		    	return strRawTextList;
		    }
		}
		return strRawTextList;
	}
	
	/**
	 * Follows the same replacement rule as filterOperationResult: only the speech values of the
	 * last action visited are returned.
	 */
	public List<String> filterSpeechResult(List<XmlElement> resultElementList){
		List<String> strSpeecheList = new ArrayList<String>();
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> actionList = element.getSubElement("action");
				if(actionList != null && actionList.size() > 0){
					for(XmlElement actionElement: actionList){
						List<XmlElement> speechList = actionElement.getSubElement("speech");
						strSpeecheList = filterSubElements(speechList);
					}
				}
			}
		}
		return strSpeecheList;
	}
	
	/**
	 * Collects the root's status sub-elements; filterCommonResult keeps only the first.
	 */
	public List<String> filterStatusResult(XmlElement rootElement){		
		List<String> strStatusList = new ArrayList<String>();
		if(rootElement != null){
		    List<XmlElement> statusList = rootElement.getSubElement("status");
		    if(statusList != null && statusList.size() > 0){
		    	for (XmlElement element : statusList) {
		    		if(element.getName().equals("status")){
		    			strStatusList.add(element.getValue());
		    		}
		    	}
		    	return strStatusList;
		    }
		}
		return strStatusList;
	}

	/**
	 * Copies each element's value and skips null values; null or empty input gives an empty list.
	 */
	public List<String> filterSubElements(List<XmlElement> resultListElement){
		List<String> strResultList = new ArrayList<String>();
		if(resultListElement != null && resultListElement.size() > 0){
			for (XmlElement element : resultListElement) {
				if(element.getValue() != null){
				    strResultList.add(element.getValue());
				}
			}
		    return strResultList;
		}
		return strResultList;
	}
	
	/**
	 * Follows the same replacement rule as filterOperationResult, applied to the tip children of
	 * each action.
	 */
	public List<String> filterTipResult(List<XmlElement> resultElementList){
		List<String> strRawTextList = new ArrayList<String>();
		if(resultElementList!= null && resultElementList.size() > 0 ){
			for(XmlElement element : resultElementList){
				List<XmlElement> actionList = element.getSubElement("action");
				if(actionList != null && actionList.size() > 0){
					for(XmlElement actionElement: actionList){
						List<XmlElement> tipList = actionElement.getSubElement("tip");
						strRawTextList = filterSubElements(tipList);
					}
				}
			}
		}
		return strRawTextList;
	}
	
	
	/**
	 * Parses the raw XML string held in mXmlDoc; null input gives null without parsing.
	 */
	public XmlDoc filterXmlDoc(ViaAsrResult recognizeResult){
		if(recognizeResult != null){
			return XmlParser.parse(recognizeResult.mXmlDoc);
		}
		return null;
	}
	
	/**
	 * Looks only at the first result element, since the iterator is advanced once; null or empty
	 * input gives null, not an empty list.
	 */
	public List<XmlElement> getActionElements(List<XmlElement> resultElements){
		List<XmlElement> actionElement = null;
		if(resultElements != null && resultElements.size() > 0){
		    Iterator<XmlElement> iterator = resultElements.iterator();
		    if (iterator.hasNext()) {
		    	actionElement = iterator.next().getSubElement("action");
		    }
		}
		return actionElement;
	}
	
	/**
	 * Returns the data_source children of the first element only, or null for null or empty input.
	 */
	public List<XmlElement> getDataSourceElements(List<XmlElement> objElements){
		List<XmlElement> dataSourceElement = null;
		if(objElements != null && objElements.size() > 0){
		    Iterator<XmlElement> iterator = objElements.iterator();
		    if (iterator.hasNext()) {
			    dataSourceElement = iterator.next().getSubElement("data_source");
		    }
		}
		return dataSourceElement;
	}
	
	/**
	 * Returns the object children of the first result element only, or null for null or empty
	 * input.
	 */
	public List<XmlElement> getObjElements(List<XmlElement> resultElements){
		List<XmlElement> objElement = null;
		if(resultElements != null && resultElements.size() > 0){
		    Iterator<XmlElement> iterator = resultElements.iterator();
		    if (iterator.hasNext()) {
			    objElement = iterator.next().getSubElement("object");
		    }
		}
		return objElement;
	}
	
	public List<XmlElement> getRequestTimeStampElements(XmlElement rootElement){
		List<XmlElement> requestTimeStampElement = null;
		if(rootElement != null){
			requestTimeStampElement = rootElement.getSubElement("time_stamp");
			return requestTimeStampElement;
		}
		return requestTimeStampElement;
	}
	
	public List<XmlElement> getResultElements(XmlElement rootElement){
		List<XmlElement> resultElement = null;
		if(rootElement != null){
			resultElement = rootElement.getSubElement("result");
			return resultElement;
		}
		return resultElement;
	}
	public XmlElement getRootElement(XmlDoc xmlDoc){
		XmlElement rootElement = null;
		if(xmlDoc != null){
			rootElement = xmlDoc.getRoot();
		}
		return rootElement;
	}
	
	/**
	 * Returns the value of the first child with the given name, or null when either argument is
	 * null or no such child exists.
	 */
	public String getSubElementValue(XmlElement xmlElement, String subElement){
		String strElement = null;
		if(xmlElement != null && subElement != null){
			List<XmlElement> subElementList = xmlElement.getSubElement(subElement);
			if(subElementList != null && subElementList.size() > 0){
				strElement = subElementList.get(0).getValue();
			}
		}
		return strElement;
	}
	
}
