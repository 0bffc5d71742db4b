/*
 * Pairs an identifier and a process name with a Vector of Binding objects; the sequence and split
 * classes hold their steps as Perform entries.
 */
package lorribex;

import java.util.Vector;

public class Perform {

	String identif;
	String process;
	Vector hasDataFrom; //vector de bindings
	
	public Perform (){
		identif = "";
		process = "";
		hasDataFrom = new Vector();
	}
	
	public String GetIdentif(){
		return identif;
	}
	public String GetProcess(){
		return process;
	}
	public int GetBindingSize(){
		return hasDataFrom.size();
	}
	
	public Binding GetBinding(int i){
		return (Binding) hasDataFrom.elementAt(i);
	}
	
	public Vector GetBindingList(){
		return hasDataFrom;
	}
	
	/**
	 * Keeps the caller's Vector itself, so later changes to it show through GetBindingList.
	 */
	public void SetPerfrom(String identif, String Process, Vector hasData){
		this.identif = identif;
		process = Process;
		hasDataFrom = hasData;
	}
	
	
}
