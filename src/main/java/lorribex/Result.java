/*
 * Holds an identifier, an inCondition String, a Vector of effect Strings and a Vector of output
 * Bindings. The constructor starts everything empty, and SetResult replaces all four at once,
 * keeping the caller's Vectors rather than copying them.
 */
package lorribex;

import java.util.Vector;

public class Result {
		Vector Effect; //Estos son para el result
		String identif;
		String inCondition;
		Vector OutputBinding; //Estos son los finales del process
		
		public Result(){
			Effect = new Vector();
			identif = "";
			inCondition = "";
			OutputBinding = new Vector();
		}
		
		
		public int GetEffectSize(){
			return Effect.size();
		}
		
		public String GetEffect(int index){
			return (String) Effect.elementAt(index);
		}
		
		
		public String GetIdentif(){
			return identif;
		}
		
		public String GetInCondition(){
			return inCondition;
		}
		
		public int GetOutputBindingSize(){
			return OutputBinding.size();
		}
		
		public Vector GetOutputBindingList(){
			return OutputBinding;
		}
		
		/**
		 * Throws for an index outside the binding Vector, as do the other indexed getters.
		 */
		public Binding GetOutputBinding (int index){
			return (Binding) OutputBinding.elementAt(index);
		}
		
		public void SetResult(String id, String condition, Vector efectos,Vector outbinding)
		{
			identif = id;
			inCondition = condition;
			Effect = efectos;
			OutputBinding = outbinding;
		}
		
}
