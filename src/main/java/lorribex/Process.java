/*
 * Base for the process kinds, with an identifier, the process name and Vectors of input and output
 * names read back as Strings.
 */
package lorribex;

import java.util.Vector;

public class Process {
		String identif;
		String name; //Nombre del process en owls-s
		Vector Inputs;
		Vector Outputs;
		public Process (){
			identif= "";
			name = "";
			Inputs = new Vector();
			Outputs = new Vector();
		}
		
		public String GetIdentif(){
			return identif;
		}
		
		public String GetName(){
			return name;
		}
		
		public int GetInputSize(){
			return Inputs.size();
		}
		
		/**
		 * The indexed overloads return one String entry, and the overloads with no arguments
		 * return the Vector itself.
		 */
		public String GetInput(int index){
			return (String) Inputs.elementAt(index);
		}
		
		public int GetOutputSize(){
			return Outputs.size();
		}
		
		public String GetOutput(int index){
			return (String) Outputs.elementAt(index);
		}
		
		public Vector GetInput(){
			return Inputs;
		}
		
		public Vector GetOutput(){
			return Outputs;
		}
				
		/**
		 * Stores the given Vectors by reference instead of filling the existing ones.
		 */
		public void SetProcess(String identif, String name, Vector inputs, Vector outputs){
			this.identif = identif;
			this.name = name;
			Inputs = inputs;
			Outputs = outputs;
		}

}
