/*
 * Stores an identifier, a name, input names and precondition names. SetProcess replaces all four
 * at once and keeps the given Vectors, and the indexed getters cast each element to String.
 */
import java.util.Vector;

public class AtomicProcess {
	String identif;
	String name;
	Vector Inputs;
	Vector precond;
	public AtomicProcess() {
		identif="";
		name="";
		Inputs= new Vector();
		precond=new Vector();
	}
	public String GetIdentif() {
		return identif;
	}
	public String GetName() {
		return name;
	}
        public int GetInputSize() {
        return Inputs.size();
        }
        public int GetPrecondSize() {
                return precond.size();
        }
        public String GetPrecond(int i) {
        return (String)precond.elementAt(i);
        }
	public String GetInput(int i) {
		return (String)Inputs.elementAt(i);
	}
	public void SetProcess(String iden,String nombre,Vector in,Vector precond) {
		identif=iden;
		name=nombre;
		Inputs=in;
		this.precond=precond;
	}
}
