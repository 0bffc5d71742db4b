/*
 * Keeps Process objects in insertion order and looks them up by position or by identifier.
 */
package lorribex;

import java.util.Vector;

public class GestionProcess {
	
	Vector process = new Vector();
	
	public void AddProcess(Process nuevo){
		this.process.add(nuevo);
	}
	
	public Process GetProcess(int index){
		return (Process)this.process.elementAt(index);
	}
	
	/**
	 * Linear search that returns the first process whose identifier matches exactly, or null when
	 * none does.
	 */
	public Process GetProcess(String identif){
		Process aux;
		for (int i = 0 ; i < this.process.size() ; i++){
			aux = (Process)this.process.elementAt(i);
			if (aux.GetIdentif().compareTo(identif) == 0) return aux;
		}
		return null;
	}
	
	public int Size(){
		return process.size();
	}
	public void AddVectorProcess(Vector nuevos){
		this.process.addAll(nuevos);
	}
}
