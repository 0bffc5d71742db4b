/*
 * Stores a parameter's name, type and value; GetNameE and GetTypeE return them unchanged.
 */
package lorribex;

public class Parameter {


		String name;
		String type;
		String value;
		
		public Parameter(){
			name ="";
			type = "";
			value = "";
		}
		
		public String GetNameE(){
			return name;
		}
		
		public String GetTypeE(){
			return type;
		}
		
		public String GetValue(){
			return value;
		}
		
		public String GetName(){
			
			return utils.GetName(name);
			
		}
		
		/**
		 * Keeps the text after the last '#' and maps int to Number, so x#int gives Number and
		 * x#string gives string.
		 */
		public String GetType(){
			int num = type.lastIndexOf('#');
			 if (((type.substring(num+1)). compareTo("int")== 0)){
				 return "Number";
			 }
			 else return type.substring(num+1);
		}
		
		public void SetParameter(String name, String type, String value){
			this.name = name;
			this.type = type;
			this.value = value;
		}
		
}
