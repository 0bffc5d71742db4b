/*
 * Pairs a source process name with a variable name; both stay empty until their setters run.
 */
package lorribex;

public class ValueSource {
	String fromProcess;
	String theVar;
	
	public ValueSource(){
		fromProcess = "";
		theVar = "";
	}
	
	public void SetFromProcess(String nuevo){
		fromProcess = nuevo;
	}
	
	public void SetTheVar(String nuevo){
		theVar = nuevo;
	}
	
	public String GetFromProcess(){
		return fromProcess;
	}
	
	public String GetTheVar(){
		return theVar;
	}

}
