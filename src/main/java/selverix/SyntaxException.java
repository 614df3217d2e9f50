package selverix;

/**
 * An exception for syntax errors in the input
 * 
 */
class SyntaxException extends Exception {}
