package app.download.stream;

import org.json.JSONException;
import org.json.JSONObject;

/** One download entry of a stream: its URL (required) and size. */
public class DownInfo {
    public String url;
    public long size;

    public void parse(JSONObject json) throws JSONException {
        url = json.getString("url");
        size = json.optLong("size");
    }
}
