/*
 * Lists network kinds, each with a short text label.
 */
package app.download.task;

public enum NetworkType {

	WIFI("wifi"),
	
	G4("4g"),
	
	G3("3g"),
	
	G2("2g"),
	
	UNKNOWN("unknow");
	
	public String label;

	private NetworkType(String label) {
		this.label = label;
	}

}
