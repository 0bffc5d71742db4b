/**
 * Holds a target parameter name and one value whose kind tipo selects: 1 a data string, 2 a
 * function string, 3 a ValueSource, while 0 or any other number gives null. SetBinding writes only
 * the matching field, so the others keep earlier values.
 */
public class Binding {
	String toParam;
	String ValueData;
	String ValueFunction;
	ValueSource source;
	int tipo;
	
	public Binding() {
		toParam="";
		ValueData="";
		ValueFunction="";
		source= new ValueSource();
		tipo=0;
	}
	
	public String GetToParam() {
		return toParam;
	}
	public Object GetValue() {
		switch (tipo) {
		case 0: return null;
		case 1: return ValueData;
		case 2: return ValueFunction;
		case 3: return source;
		default: return null;
		}
	}
	
	public int GetTipo() {
		return tipo;
	}
	
	public void SetBinding(String toParam, Object Value,int tipo) {
		this.toParam=toParam;
		this.tipo=tipo;
		switch (tipo) {
		
		case 0: break;
		case 1: ValueData=(String)Value; break;
		case 2: ValueFunction=(String) Value; break;
		case 3: source=(ValueSource)Value; break;
		}
	}
}
