/*
 * Adds local name strings to the repeat-until data; SetRepeatWhile replaces only the locals, not
 * the inherited fields.
 */
import java.util.Vector;

public class RepeatWhileProcess extends RepeatUntilProcess{
  Vector locals=new Vector();
  public int GetLocalSize(){
    return(locals.size());
  }

  public String GetLocal(int index){
    return((String)locals.elementAt(index));
  }

  public void SetRepeatWhile(Vector locales){
    this.locals=locales;
    
  }
}
