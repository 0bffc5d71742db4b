/*
 * Adds a list of output names to AtomicProcess, set together with the inherited fields by
 * SetAtomicOutput. GestionAtomicProcess also stores local names in it.
 */
import java.util.Vector;

public class AtomicProcessOutput extends AtomicProcess {
	Vector Outputs;
	public AtomicProcessOutput() {
		Outputs=new Vector();
	}
	
	public int GetOutputSize() {
		return Outputs.size();
	}
	public String GetOutput(int i) {
		return (String) Outputs.elementAt(i);
	}
	public void SetAtomicOutput(String iden, String nombre, Vector in,Vector out, Vector precond) {
		SetProcess(iden,nombre,in,precond);
		Outputs=out;
	}

}
