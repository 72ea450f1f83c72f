// Stand-in for the XUI Views library module (xuiviewsutils): the project only names it.
package b4a.gozreh;

public class xuiviewsutils {
}
