/*
 * Named network function ordered by priority alone; equals is Object identity, so two boxes with
 * the same name and priority stay distinct.
 */
package DorleZa;

public class FunctionBox implements Comparable<FunctionBox> {
	String function;
	int priority;

	public FunctionBox(String function, int priority) {
		this.function = function;
		this.priority = priority;
	}

	public String getFunction() {
		return function;
	}

	public int compareTo(FunctionBox o) {
		return Integer.compare(priority, o.priority);
	}

	public String toString() {
		return function+"("+priority+")";
	}
}
