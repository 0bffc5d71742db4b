/*
 * Keeps a process's precondition and effect names, its Perform steps and its output Bindings in
 * four Vectors, created empty and replaced whole by the setters. Indexed getters use elementAt and
 * a cast, so a bad index throws ArrayIndexOutOfBoundsException and a wrong element type throws
 * ClassCastException.
 */
import java.util.Vector;

public class ChoiceProcess extends Process {
    Vector precond;
    Vector effect;
    
    Vector procesos;
    Vector outputbinding;
     
    public ChoiceProcess() {
    	precond=new Vector();
    	effect=new Vector();
    	procesos=new Vector();
    	outputbinding=new Vector();
     }
    public int GetPrecondSize () {
    	return precond.size();
    }
    
    public String GetPrecond(int i) {
    	return (String)precond.elementAt(i);
    }
    public String GetEffect(int i) {
    	return (String)effect.elementAt(i);
    }
    public int GetEffectSize () {
    	return effect.size();
    }
    
    public Perform GetProcess(int i) {
    	return (Perform)procesos.elementAt(i);
    }
    
    public int GetProcessSize() {
    	return procesos.size();
    }
    
    public Binding GetBinding(int i) {
    	return (Binding)outputbinding.elementAt(i);
    }
    
    public int GetOutputBindingSize() {
    	return outputbinding.size();
    }
    
    /**
     * GetPrecondList and GetOutputBindingList return the stored Vector itself, so edits made
     * through it change this process.
     */
    public Vector GetPrecondList() {
    	return precond;
    }
    
    public Vector GetOutputBindingList() {
    	return outputbinding;
    }
    
    
    public void SetOutputBinding(Vector nuevo) {
    	outputbinding=nuevo;
    }
    
    public void SetEffect(Vector nuevo) {
    	effect=nuevo;
    }
    
    public void SetProcessList(Vector nuevo) {
    	procesos=nuevo;
    }
    
    public void SetPrecond(Vector nuevo) {
    	precond=nuevo;
    }
        
}
