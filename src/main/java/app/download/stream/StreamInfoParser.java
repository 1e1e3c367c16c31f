/*
 * Copies a JSON object's stream_id and downinfo array into public fields, passing each array
 * element to DownInfo.parse.
 */
package app.download.stream;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamInfoParser {

    public String streamId = "";
    public ArrayList<DownInfo> downInfos;

    public void parse(JSONObject json) throws Throwable {
        // A null object leaves both fields as they were.
        if (json == null) {
            return;
        }
        // optString yields "" when the key is absent.
        streamId = json.optString("stream_id");
        JSONArray jsonArray = json.optJSONArray("downinfo");
        // If the array is missing or empty, downInfos keeps its prior value, which is null on a
        // new parser. getJSONObject throws when an element is not an object.
        if (jsonArray != null && jsonArray.length() > 0) {
            downInfos = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                DownInfo downInfo = new DownInfo();
                downInfo.parse(obj);
                downInfos.add(downInfo);
            }
        }
    }
}
