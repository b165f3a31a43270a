// Stand-in for constraintlayout's solver ArrayRow.
package u;

public class d {
}
