// Stand-in for the DateUtils library module (b4a.example.dateutils): the project only names it.
package b4a.example;

public class dateutils {
}
