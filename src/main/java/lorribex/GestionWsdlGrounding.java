/*
 * Turns the WSDL groundings stored in a Protégé knowledge base into text for a planning domain and
 * a companion Python script. GetGroundingList walks every WsdlGrounding instance and reads each
 * one's operation, document, OWL-S process, output mapping and input mappings through the
 * grounding slots. It then fills the groundings vector with WsdlGrounding objects. The three Print
 * methods read that shared vector: PrintWsdlGrounding reloads it first, while PrintDerived and
 * PrintFuncionPython use whatever the last load left, so a load must come before them. The derived
 * blocks run the generated script with python and read its answer back from respuesta.txt.
 */
package lorribex;

import edu.stanford.smi.protege.model.Cls;
import edu.stanford.smi.protege.model.Instance;
import edu.stanford.smi.protege.model.KnowledgeBase;
import edu.stanford.smi.protege.model.Slot;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class GestionWsdlGrounding{

    /**
     * Holds the loaded WsdlGrounding objects; GetGroundingList replaces it with a new empty vector
     * at the start of every call, so earlier results are discarded rather than appended to.
     */
    Vector groundings;
	KnowledgeBase base;
	/**
	 * Directory prefix written into the sys.path lines of each generated Python function so that
	 * it can find the fpconst and SOAPpy copies.
	 */
	String path;
	/**
	 * Consulted only in PrintWsdlGrounding, to look up the declared type of a grounding's output
	 * parameter.
	 */
	GestionParameter gestion_p;

	public GestionWsdlGrounding(KnowledgeBase kb,String path, GestionParameter gest){
		groundings = new Vector();
		this.base=kb;
		this.path = path;
		gestion_p=gest;
	}
	/**
	 * Each grounding instance must lead through hasAtomicProcessGrounding to a process grounding
	 * that has an operation reference and a document; a missing link throws NullPointerException
	 * inside the first try, which prints the grounding's name and skips it.
	 */
	public void GetGroundingList(){
		groundings = new Vector();
		Cls WsdlGrounding = base.getCls("grounding:WsdlGrounding");
		Slot hasAtomic = base.getSlot("grounding:hasAtomicProcessGrounding");
		Slot wsdlOperation = base.getSlot("grounding:wsdlOperation");
		Slot wsdlInput = base.getSlot("grounding:wsdlInput");
		Slot wsdlOutput = base.getSlot("grounding:wsdlOutput");
		Slot portType = base.getSlot("grounding:portType");
		Slot operation = base.getSlot("grounding:operation");
		Slot owlsParameter = base.getSlot("grounding:owlsParameter");
		Slot wsdlMessagePart = base.getSlot("grounding:wsdlMessagePart");
		Slot owlsProcess = base.getSlot("grounding:owlsProcess");
		Slot wsdlDocument = base.getSlot("grounding:wsdlDocument");

		//Iterate Groundig instances
		for(Iterator j = WsdlGrounding.getInstances().iterator(); j.hasNext();) {
			 Instance instance = (Instance) j.next();
			 Vector entradas_2= new Vector();
			 Instance process = (Instance)instance.getDirectOwnSlotValue(hasAtomic);
			 String operacion="";
			 String porttype="";
			 Instance owlspara_out=null;
			 String wsdlpara_out="";
			 String documento="";
			 Instance owlsprocess=null;

			 // An absent output leaves both names empty, and that later selects the file-based
			 // result path in the printers.
			 MessageMap salida = new MessageMap();

			 try{
				 Instance operref = (Instance)process.getDirectOwnSlotValue(wsdlOperation);
				 operacion = operref.getDirectOwnSlotValue(operation).toString();			
				 Instance output = (Instance)process.getDirectOwnSlotValue(wsdlOutput);
				 if(output != null){
					owlspara_out=(Instance)output.getDirectOwnSlotValue(owlsParameter);
					wsdlpara_out=output.getDirectOwnSlotValue(wsdlMessagePart).toString();
					if (owlspara_out == null && wsdlpara_out == null){
						salida.SetOwlsParamter("");
						salida.SetWsdlParamter("");
					}	
					else{
						salida.SetOwlsParamter(owlspara_out.getName());
						salida.SetWsdlParamter(wsdlpara_out);	
					}
				 }	
				 else{
					 salida.SetOwlsParamter("");
					 salida.SetWsdlParamter("");
				 }
				 documento=process.getDirectOwnSlotValue(wsdlDocument).toString();
				 owlsprocess= (Instance)process.getDirectOwnSlotValue(owlsProcess);
				 Collection entradas = process.getDirectOwnSlotValues(wsdlInput);
				 // Inputs keep their slot order and each becomes one MessageMap; a null entry
				 // yields an empty pair, so the positions of the later inputs are unchanged.
				 for(Iterator i = entradas.iterator(); i.hasNext();) {
					 Instance input = (Instance) i.next();
					 Instance owlspara_in =null;
					 MessageMap aux = new MessageMap();
					 String wsdlpara_in="";
					 if(input != null){
						 owlspara_in = (Instance)input.getDirectOwnSlotValue(owlsParameter);
						 wsdlpara_in = input.getDirectOwnSlotValue(wsdlMessagePart).toString(); 
						 aux.SetOwlsParamter(owlspara_in.getName());
						 aux.SetWsdlParamter(wsdlpara_in);
					 }					
					 else{
						 aux.SetOwlsParamter("");
						 aux.SetWsdlParamter("");
					 }
					entradas_2.add(aux);
				 }
			 }catch(NullPointerException e){System.out.println("El WsdlGrounding "+instance.getName()+" no esta completo"); continue;}
			 WsdlGrounding nuevo = new WsdlGrounding();
			 // A null OWL-S process makes getName throw here, and the grounding is then dropped
			 // silently without a console message; the fifth argument is always an empty string.
			 try{
			 	nuevo.SetWsdlGrounding( entradas_2,salida,documento,operacion,"",owlsprocess.getName(),instance.getName());
			 	groundings.add(nuevo);
			 }catch(NullPointerException e){}
		}
	}


    /**
     * Emits one signature line per loaded grounding and does not load the list itself. For
     * example, operation Sum with message parts ending in #a and #b yields "( MonitorSum ?a ?b
     * ?WSDLResult )".
     */
    public String PrintDerived(){
		String domain="";

		for(int i=0;i<groundings.size();i++){
			WsdlGrounding aux = (WsdlGrounding)groundings.elementAt(i);
			domain=domain + "( Monitor" + aux.GetOperation()+" ";
			for(int j=0;j<aux.GetInputSize();j++){
				MessageMap input=aux.GetInput(j);
				domain=domain+"?"+ input.GetWsdlParameter() + " ";
			}
			domain=domain+"?WSDLResult ";
			domain=domain+")\n";
		}	
		return domain;
	}
	/**
	 * Builds a Python 2 script with one FunMonitor<operation> function per grounding, followed by
	 * a dispatcher. Function parameters use the short WSDL part names, and the SOAP call passes
	 * pairs built by utils.GetType from the full and short part names.
	 */
	public String PrintFuncionPython(){
		String domain="";

		for(int i=0;i<groundings.size();i++){
			WsdlGrounding aux = (WsdlGrounding)groundings.elementAt(i);
			domain=domain + "def FunMonitor" + aux.GetOperation()+" (";
			for(int j=0;j<aux.GetInputSize();j++){
				MessageMap input=aux.GetInput(j);
				domain=domain + input.GetWsdlParameter();
				if(j+1!=aux.GetInputSize())
					domain=domain+",";
			}
			domain=domain+"):\n";
			domain=domain + "\timport sys\n"; 
			domain=domain + "\tsys.path.insert(1,\"" + path + "/fpconst-0.7.2\")\n"; 
			domain=domain + "\tsys.path.insert(1,\"" + path + "/SOAPpy-0.12.0/SOAPpy\")\n"; 
			domain=domain + "\tsys.path.insert(1,\"" + path + "/SOAPpy-0.12.0/SOAPpy/wstools\")\n"; 
			domain=domain + "\tsys.path.insert(1,\"" + path + "/SOAPpy-0.12.0\")\n"; 
			domain=domain + "\tsys.path.insert(1,\".\")\n";                                      

			domain=domain + "\timport Client\n"; 
			domain=domain + "\timport Config\n"; 
			domain=domain + "\timport Errors\n"; 
			domain=domain + "\timport NS\n"; 
			domain=domain + "\timport Parser\n"; 
			domain=domain + "\timport SOAPBuilder\n"; 
			domain=domain + "\timport Server\n"; 
			domain=domain + "\timport Types\n"; 
			domain=domain + "\timport Utilities\n"; 
			domain=domain + "\timport wstools\n"; 
			domain=domain + "\timport WSDL\n"; 
			domain=domain + "\timport exceptions\n";
			domain=domain + "\timport SOAPpy\n"; 

			// The grounding's WSDL document value is embedded in single quotes as the proxy URL.
			domain=domain + "\turl = '" + aux.GetDocument() + "'" + "\n";
			domain=domain + "\ttry:\n";
			domain=domain + "\t\tproxy = SOAPpy.WSDL.Proxy(url)\n";
			domain=domain + "\t\tres = proxy."+aux.GetOperation(); 
			domain=domain + "(";
			for(int j=0;j<aux.GetInputSize();j++){
				MessageMap input=aux.GetInput(j);
				domain=domain + utils.GetType( input.GetWsdlParameterE()) + "=" + utils.GetType( input.GetWsdlParameter());
				if(j+1!=aux.GetInputSize())
					domain=domain+",";
			}

			domain=domain+")\n";
			MessageMap auxsalida=aux.GetOutput();
			// When both output names test as the empty string, the result items are written one
			// per line to ./<operation>.wsd and 0 is returned; the Extraer and Final blocks of
			// PrintWsdlGrounding consume that file.
			if(auxsalida.GetOwlsParameter()=="" && auxsalida.GetWsdlParameter()==""){
				domain=domain + "\t\timport os\n";
				domain=domain + "\t\tsalida = open('./" + aux.GetOperation()+".wsd" +"', 'w')" + "\n";
				domain=domain+"\t\tfor elemento in res.item:\n";
				domain=domain+"\t\t\tif elemento !='':\n";
				domain=domain+"\t\t\t\tsalida.write(str(elemento))\n";
				domain=domain+"\t\t\t\tsalida.write(\"\\n\")\n";
				domain=domain+"\t\tsalida.close()\n";
				domain=domain + "\t\treturn 0\n";
			}
			else domain=domain + "\t\treturn res\n";
			domain=domain + "\texcept :\n";
			domain=domain + "\t\tprint 'Error en la ejecucion del Servicio Web'\n";
			// -999 is the failure marker that the derived block compares against after reading
			// respuesta.txt.
			domain=domain + "\t\treturn -999\n";
		}
		domain=domain+"import sys"+"\n";

		// The dispatcher picks the function named by sys.argv[1] and passes sys.argv[2] onward as
		// its inputs in order. It writes str(res) to respuesta.txt for the caller; with no
		// groundings, only the import line is produced.
		for(int i=0;i<groundings.size();i++){
			WsdlGrounding aux = (WsdlGrounding)groundings.elementAt(i);
			if(i==0)
				domain=domain + "if ";
			else
				domain=domain + "elif";
			domain = domain + " sys.argv[1]=='FunMonitor"+aux.GetOperation()+"':\n";
			domain=domain+ "\tres = FunMonitor"+aux.GetOperation()+"(";
			for(int j=0;j<aux.GetInputSize();j++){
				domain=domain + "sys.argv["+(j+2)+"]";
				if(j+1!=aux.GetInputSize())
					domain=domain+",";
			}
			domain=domain+")\n";
			domain=domain+"\tf = open('respuesta.txt','w')\n";
			domain=domain+"\tf.write(str(res))\n";
			domain=domain+"\tf.close()\n";
		}	
		return domain;
	}
    /**
     * Reloads the groundings, then emits a Monitor derived block for each one. The block's
     * embedded Python runs funciones<name>.py under pathsiadex with the function name and the
     * stringified inputs.
     */
    public String PrintWsdlGrounding(String name, String pathsiadex){
		String domain="";
		GetGroundingList();
		for(int i=0;i<groundings.size();i++){
			WsdlGrounding aux = (WsdlGrounding)groundings.elementAt(i);
			domain=domain+"(:derived ( Monitor"+aux.GetOperation()+" ";
			for(int j=0;j<aux.GetInputSize();j++){
				MessageMap input=aux.GetInput(j);
				domain=domain+"?"+ input.GetWsdlParameter()+" ";
			}
			MessageMap sal = aux.GetOutput();
			// A null Parameter here only means the answer is appended as a string.
			Parameter salida_p=gestion_p.GetOutput(sal.GetOwlsParameterE());
			domain=domain+ " ?WSDLResult ";
			domain=domain+")\n";
			domain=domain+"{\n";
				domain=domain + "import sys\n";
				domain=domain + "import os\n";
				domain=domain + "import string\n";
				domain=domain + "import re\n";
				domain=domain + "import subprocess\n";
				// pathsiadex is concatenated directly, so it must end with a separator:
				// "/home/usuario/siadex/" with name "Aplicacion" gives
				// /home/usuario/siadex/funcionesAplicacion.py.
				domain=domain + "path" + " = " + "['python', '" +pathsiadex+"funciones"+name+".py', 'FunMonitor"+aux.GetOperation()+"'"; 

				for(int j=0;j<aux.GetInputSize();j++){
					MessageMap input=aux.GetInput(j);
					domain=domain+", str(?"+ input.GetWsdlParameter() + ")";
				}
				domain=domain+"]\n";
				
				domain=domain + "subprocess.call(path)\n";
				domain=domain + "f= open('respuesta.txt','r')"+"\n";
				domain=domain + "s = f.readline()\n";
				domain=domain+"f.close()\n";
				// A script failure is read back as '-999' and makes the block return 0. Otherwise
				// the first line is appended to ?WSDLResult, converted with int only when the
				// output parameter's type is Number.
				domain=domain+"if s =='-999':\n";
				domain=domain+"	return 0\n";
				domain=domain+"else :\n";
				domain=domain+"	?WSDLResult.append(";
				if(salida_p!=null){
					if (salida_p.GetType().compareTo("Number")==0){
						domain=domain+"int(s))\n";
					}
					else	
						domain=domain+"s)\n";
					}
				else	
					domain=domain+"s)\n";

				domain=domain+"	return 1\n";

			domain=domain+"}\n";
			domain=domain+")\n";

		MessageMap salida = aux.GetOutput();
		// Empty-output groundings also get two more blocks. Extraer moves the first line of
		// <operation>.wsd into ?WSDLResult, rewrites the file with the remaining lines through a
		// temporary <operation>2.wsd, and returns 0 on an empty file. Final writes vacio to an
		// empty file and appends 1, otherwise it appends 0.
		if(salida.GetOwlsParameter()=="" && salida.GetWsdlParameter()==""){
			domain=domain + "(:derived ( Extraer"+aux.GetOperation()+" ?WSDLResult )"+"\n";
			domain=domain + "{\n";
			domain=domain + "import os\n";
			domain=domain + "entrada = open('./" + aux.GetOperation()+".wsd','r')" + "\n";
			domain=domain + "salida = open('./" + aux.GetOperation()+"2.wsd','w')" + "\n";
			domain=domain + "c = entrada.read(1)\n";
			domain=domain + "if c=='':\n";
			domain=domain + "	return 0\n";
			domain=domain + "cadena = ''\n";
			domain=domain + "while(c!='\\n'):\n";
			domain=domain + "	cadena = cadena + c\n";
			domain=domain + "	c = entrada.read(1)\n";
			domain=domain + "cadena2 =cadena\n";
			domain=domain + "while(cadena2!=''):\n";
			domain=domain + "	cadena2 = entrada.readline()\n";
			domain=domain + "	salida.write(cadena2)\n";
			domain=domain+ "entrada.close()\n";
			domain=domain+ "salida.close()\n";
			domain=domain + "os.system(\"cat "+ aux.GetOperation()+"2.wsd > "+aux.GetOperation()+".wsd"+'"'+")"+"\n";
			domain=domain + "os.system(\"rm "+ aux.GetOperation()+"2.wsd"+'"'+")"+"\n";
			domain=domain + "?WSDLResult.append(cadena)\n";
			domain=domain + "return 1\n";
			domain=domain + "}\n";
			domain=domain + ")\n";
			domain=domain + "(:derived ( Final"+aux.GetOperation()+" ?WSDLResult )"+"\n";
			domain=domain + "{\n";
			domain=domain + "import os\n";
			domain=domain + "salida = open('./" + aux.GetOperation()+".wsd','r')" + "\n";
			domain=domain + "c = salida.read(1)\n";
			domain=domain + "if c=='':\n";
				domain=domain+ "	salida.close()\n";
				domain=domain + "	salida = open('./" + aux.GetOperation()+".wsd','w')" + "\n";
				domain=domain+ "	vacio='vacio'\n";
				domain=domain+ "	salida.write(vacio)\n";
				domain=domain+ "	salida.close()\n";
				domain=domain + "	?WSDLResult.append(1)\n";
				domain=domain + "	return 1\n";
			domain=domain + "else:\n";
				domain+="	?WSDLResult.append(0)\n";
				domain+="	return 0\n";
			domain=domain+"}\n";
			domain=domain + ")\n";
			}
		}
		return domain;
	}

	/**
	 * Returns the first grounding whose OWL-S process name and raw output parameter both match
	 * exactly, or null if none does; a later duplicate is never returned.
	 */
	public WsdlGrounding GetGrounding(String nombreproceso, String nombresalida){
		for(int i=0;i<groundings.size();i++){
			WsdlGrounding grounding=(WsdlGrounding)groundings.elementAt(i);
			if(grounding.GetOwlsProcess().compareTo(nombreproceso)==0 && 
				grounding.GetOutput().GetOwlsParameterE().compareTo(nombresalida)==0){
				return grounding;
			}
		}
		return null;
	}
	/**
	 * Matches on the process name alone, so when one process has several groundings, the earliest
	 * loaded one wins.
	 */
	public WsdlGrounding GetGrounding(String nombreproceso){
		for(int i=0;i<groundings.size();i++){
			WsdlGrounding grounding=(WsdlGrounding)groundings.elementAt(i);
			if(grounding.GetOwlsProcess().compareTo(nombreproceso)==0 ){
				return grounding;
			}
		}
		return null;
	}	
	
}
