/*
 * Adds effect names and its own precondition list to AtomicProcess. The effect list stays null
 * until SetAtomicEffect runs, so call that before GetEffectSize or GetEffect.
 */
import java.util.Vector;

public class AtomicProcessEffect extends AtomicProcess {
	Vector precond;
	Vector effect;
	
	public AtomicProcessEffect() {
		precond=new Vector();
	}
	
	public int GetPrecondSize() {
		return precond.size();
	}
	public String GetPrecond(int i) {
		return (String) precond.elementAt(i);
	}
	
	public int GetEffectSize() {
		return effect.size();
	}
	public String GetEffect(int i) {
		return (String) effect.elementAt(i);
	}
	public void SetAtomicEffect(String iden, String nombre, Vector in,Vector out, Vector precond,Vector eff) {
		SetProcess(iden,nombre,in,out);
		this.precond=precond;
		effect=eff;
	}
}
