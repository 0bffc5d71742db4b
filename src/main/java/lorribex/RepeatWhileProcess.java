/*
 * Reuses every RepeatUntilProcess part and adds a Vector of local names, read back as Strings.
 */
package lorribex;

import java.util.Vector;

public class RepeatWhileProcess extends RepeatUntilProcess{
		Vector locals;
		
		
		public RepeatWhileProcess (){
			super();
			locals = new Vector();
		}
		
		public int GetLocalSize(){
			return locals.size();
		}
		 public String GetLocal(int index){
			 return (String) locals.elementAt(index);
		 }
		 
		 /**
		  * Sets only the locals; the other parts need SetRepeatUntil and SetProcess.
		  */
		 public void SetRepeatWhile (Vector locales){
			 locals = locales;
		 }
		 
		
}
