/*
 * Pairs a stream id with its DownInfo entries; the constructor initialises the list as empty
 * rather than null.
 */
package app.download.stream;

import java.util.ArrayList;

public class StreamInfo {

    public String getStreamId() {
        return streamId;
    }

    public String streamId;

    public ArrayList<DownInfo> downInfos;

    public ArrayList<DownInfo> getDownInfos() {
        return downInfos;
    }

    public StreamInfo() {
        downInfos = new ArrayList<DownInfo>();
    }
}
