/*
 * Builds the parameter object for two request kinds that share one class: logic_id 26 sends a
 * language code, and logic_id 24 sends a list of texts.
 */
package tws.iflytek.headset.engien.welverix.req;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisionMouthRequest extends BaseWelverixRequestBody
{

	private String language;
	private String[] txt;

	public VisionMouthRequest(String languageCode)
	{
		logic_id = "26";
		language = languageCode;
	}

	public VisionMouthRequest(String[] texts)
	{
		logic_id = "24";
		txt = texts;
	}

	public JSONObject getParamObject()
	{
		JSONObject jsonobject;
		jsonobject = new JSONObject();
		try
		{
			// The payload is chosen by logic_id; any other id returns an empty object.
			if ("26".equals(logic_id))
			{
				jsonobject.put("language", language);
			} else
        {
            if ("24".equals(logic_id))
            {
                JSONArray jsonarray = new JSONArray();
                // Texts keep their array order in the JSON array.
                for (String str : txt)
                {
                    jsonarray.put(str);
                }
                jsonobject.put("txt", jsonarray);
            }
        }
		} catch (JSONException jsonexception)
		{
			jsonexception.printStackTrace();
		}

		return jsonobject;


	}
}
