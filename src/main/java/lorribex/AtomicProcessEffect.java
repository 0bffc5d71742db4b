/*
 * Adds effect strings and declares its own precond field, which hides the inherited one; the
 * getters in this class read that field.
 */
package lorribex;

import java.util.Vector;

public class AtomicProcessEffect extends AtomicProcess{
  Vector precond=new Vector();
  Vector effect=new Vector();

  public int GetPrecondSize(){
    return(precond.size());
  }

  public String GetPrecond(int index){
    return((String)precond.elementAt(index));
  }

  public int GetEffectSize(){
    return(effect.size());
  }

  public String GetEffect(int index){
    return((String)effect.elementAt(index));
  }
  
  public void SetAtomicEffect(String identif,String name,Vector inputs,Vector outputs,Vector precond,Vector effect){
    // SetProcess fills the identifier, name and inputs first, and then precond and effect are set
    // on this class's own fields.
    SetProcess(identif,name,inputs,outputs);
    this.precond=precond;
    this.effect=effect;
  }
}
