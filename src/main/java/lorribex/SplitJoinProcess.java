/*
 * Extends Process with the same parts as SequenceProcess: precondition and effect Strings, Perform
 * steps and output Bindings. Here every setter, SetProcessList included, swaps in the caller's
 * Vector rather than appending to the current one.
 */
package lorribex;

import java.util.Vector;

public class SplitJoinProcess extends Process {
		Vector precond; //Estos son para el proceso
		Vector effect;
		Vector procesos;
		Vector outputbinding;
		
		public SplitJoinProcess(){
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
		 * Returns the step at that position cast to Perform; an entry of another type throws
		 * ClassCastException.
		 */
		public Perform GetProcess(int index){
			return (Perform) procesos.elementAt(index);
		}
		
		public int GetProcessSize(){
			return procesos.size();
		}

		public Vector GetPrecondList(){
			return precond;
		}
		
		public Vector GetOutputBindingList(){
			return outputbinding;
		}
		
		public Binding GetBinding(int index){
			return (Binding) outputbinding.elementAt(index);
		}
				
		public int GetOutputBindingSize(){
			return outputbinding.size();
		}
		
		public void SetOutputBinding(Vector nuevo){
			outputbinding = nuevo;
		}
		
		public void SetEffect(Vector nuevo){
			effect = nuevo;
		}
		
		/**
		 * After this call, changes the caller makes to the given Vector show up through
		 * GetProcess.
		 */
		public void SetProcessList(Vector nuevo){
			procesos = nuevo;
		}
		
		public void SetPrecond(Vector nuevo){
			precond = nuevo;
		}
		

	
}
