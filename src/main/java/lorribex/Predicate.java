/*
 * Holds a predicate's name and argument count, both fixed at construction.
 */
package lorribex;

public class Predicate {
		String nombre;
		
		int num_args;
		
		public Predicate (String name, int num){
			nombre = name;
			num_args = num;
			
		}
		
		public String GetName(){
			return nombre;
		}
		
		public int GetNumArg(){
			return num_args;
		}
}
