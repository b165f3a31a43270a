package u;

// Stand-in for constraintlayout's solver ArrayRow.
public class d {
}
