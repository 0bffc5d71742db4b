/*
 * Describes one grounding: a Vector of input MessageMap entries, one output MessageMap, the
 * document, operation and port type strings, and the process it belongs to. SetWsdlGrounding sets
 * everything at once and keeps the caller's Vector and MessageMap.
 */
package lorribex;

import java.util.Vector;

public class WsdlGrounding {

		Vector inputs;
		String identif;
		MessageMap output;
		String document;
		String operation;
		String portType;
		String owlsprocess; //proceso al que pertenecen

		
		public WsdlGrounding(){
			inputs = new Vector();
			identif = "";
			output = new MessageMap();
			document = "";
			operation="";
			portType="";
			owlsprocess="";		
		}
		
		public String GetIdentif(){
			return identif;
		}
		
		public MessageMap GetInput(int index){
			return (MessageMap) inputs.elementAt(index);
		}
		
		public int GetInputSize(){
			return inputs.size();
		}
		
		public MessageMap GetOutput(){
			return output;
		}
		
		public String GetDocument(){
			return document;
		}
		
		/**
		 * Keeps the text after the last '#', so svc#Op gives Op; with no '#', lastIndexOf returns
		 * -1 and the whole string is kept.
		 */
		public String GetOperation(){
			int num = operation.lastIndexOf('#');
			return operation.substring(num+1);
		}
		
		public String GetOperationE(){
			return operation;
		}
		
		public String GetPortType(){
			return portType;
		}
		
		public String GetOwlsProcess(){
			return owlsprocess;
		}
		
		public void SetWsdlGrounding(Vector input, MessageMap output, String document, String operation, String porttype, String owlsprocess, String identif){
			this.document = document;
			inputs = input;
			this.output = output;
			this.operation = operation;
			portType = porttype;
			this.owlsprocess = owlsprocess;
			this.identif = identif;
		}
}
