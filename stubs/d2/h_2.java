// Stand-in for the Play services success callback that MainResultListener's other kinds forward to.
package d2;

public interface h_2 {
    void b(Object result);
}
