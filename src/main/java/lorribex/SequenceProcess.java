/*
 * Extends Process with precondition and effect Strings, a Vector of Perform steps and a Vector of
 * output Bindings. Steps are read back by position through GetProcess and GetProcessSize.
 */
package lorribex;

import java.util.Vector;

public class SequenceProcess extends Process {
		Vector precond; //Estos son para el proceso
		Vector effect;
		Vector procesos;
		Vector outputbinding;
		
		public SequenceProcess (){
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
		
		public Vector GetPrecondList(){
			return precond;
		}
		
		public String GetEffect(int index){
			return (String) effect.elementAt(index);
		}
			
		public int GetEffectSize(){
			return effect.size();
		}
		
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
		
		/**
		 * Replaces the Vector by reference, as do SetEffect and SetPrecond.
		 */
		public void SetOutputBinding(Vector nuevo){
			outputbinding = nuevo;
		}
		
		public void SetEffect(Vector nuevo){
			effect = nuevo;
		}
		
		/**
		 * Unlike the other setters, this appends to the existing step list, so two calls leave
		 * both batches in order; passing null throws NullPointerException.
		 */
		public void SetProcessList(Vector nuevo){
			procesos.addAll(nuevo);
		}
		
		public void SetPrecond(Vector nuevo){
			precond = nuevo;
		}

}
