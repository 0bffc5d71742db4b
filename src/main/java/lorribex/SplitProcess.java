/*
 * Extends Process with precondition and effect Strings, a Vector of Perform steps and a Vector of
 * output Bindings, all starting empty. Each setter swaps in the caller's Vector by reference, so a
 * list passed to SetProcessList is not copied.
 */
package lorribex;

import java.util.Vector;

public class SplitProcess extends Process {
	Vector precond; //Estos son para el proceso
	Vector effect;
	Vector procesos;
	Vector outputbinding;
	
	public SplitProcess(){
		super();
	precond = new Vector();
	effect = new Vector();
	procesos = new Vector();
	outputbinding = new Vector();
	}
	
	public int GetPrecondSize(){
		return precond.size();
	}
	
	public String GetPrecond(int index){
		return (String) precond.elementAt(index);
	}
		
	public String GetEffect(int index){
		return (String) effect.elementAt(index);
	}
	
	public int GetEffectSize(){
		return effect.size();
	}
	
	/**
	 * Reads the step by position; the index must be below GetProcessSize.
	 */
	public Perform GetProcess(int index){
		return (Perform) procesos.elementAt(index);
	}
	
	public int GetProcessSize(){
		return procesos.size();
	}
	
	public Binding GetBinding(int index){
		return (Binding) outputbinding.elementAt(index);
	}
	
	public int GetOutputBindingSize(){
		return outputbinding.size();
	}
	
	public Vector GetPrecondList(){
		return precond;
	}
	
	/**
	 * Returns the live Vector, so adding to it changes this process's bindings.
	 */
	public Vector GetOutputBindingList(){
		return outputbinding;
	}
	
	public void SetOutputBinding(Vector nuevo){
		outputbinding = nuevo;
	}
	
	public void SetEffect(Vector nuevo){
		effect = nuevo;
	}
	
	public void SetProcessList(Vector nuevo){
		procesos = nuevo;
	}
	
	public void SetPrecond(Vector nuevo){
		precond = nuevo;
	}

}
