package app.download.task;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds a status code, a response stream and extra attributes.
 * 
 */
public class StreamResponse {
	
	public int statusCode;
	public InputStream stream;
	public Map<String, Object> attributes;
	
	public StreamResponse(int statusCode, InputStream stream) {
		this.statusCode = statusCode;
		this.stream = stream;
		// attributes always starts as an empty HashMap, so callers can add entries without a null
		// check.
		this.attributes = new HashMap<String, Object>();
	}
	
}
