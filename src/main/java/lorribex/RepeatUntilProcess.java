/*
 * Extends Process with the parts of a repeat-until loop: precondition and effect Strings, a
 * condition String, a Perform body and a Vector of output Bindings. The indexed getters read the
 * Vectors by position and throw for an index outside them.
 */
package lorribex;

import java.util.Vector;

public class RepeatUntilProcess extends Process {
		Vector precond;
		String condicion;
		Perform cuerpo;
		Vector Effect;
		Vector OutputBinding;
		
		
		public RepeatUntilProcess (){
			super();
			precond = new Vector();
			condicion = "";
			cuerpo = new Perform();
			Effect = new Vector();
			OutputBinding = new Vector();
		}
		
		public int GetPrecondSize(){
			return precond.size();
		}
		
		public String GetPrecond(int index){
			return (String) precond.elementAt(index);
		}
		
		public String GetCondition(){
			return condicion;
		}
		
		public Perform GetCuerpo(){
			return cuerpo;
		}
		
		public String GetEffect(int index){
			return (String) Effect.elementAt(index);
		}
		
		public int GetEffectSize(){
			return Effect.size();
		}
		public Binding GetBinding(int index){
			return (Binding) OutputBinding.elementAt(index);
		}
		
		public int GetOutputBindingSize(){
			return OutputBinding.size();
		}
		
		public Vector GetPrecondList(){
			return precond;
		}
		
		public Vector GetOutputBindingList(){
			return OutputBinding;
		}
		
		/**
		 * Replaces all five parts at once by reference; the identifier, name, inputs and outputs
		 * still come from SetProcess.
		 */
		public void SetRepeatUntil (Vector Precond, String condicion, Perform untilProcess, Vector effect, Vector output){
			precond = Precond;
			this.condicion = condicion;
			cuerpo = untilProcess;
			Effect = effect;
			OutputBinding = output;
		}
}
