package com.obbetix.plan.at.home.MainActivity;

/**
 * One exercise: its id, name, description, asset folder of frames and a fifth value that the
 * callers pass as 0.
 */
public class Exercise {
    private int idExercise;
    private String nameExercise;
    private String desExercise;
    private String pathExercise;
    private int timeExercise;

    public Exercise(int idExercise, String nameExercise, String desExercise, String pathExercise, int timeExercise) {
        this.idExercise = idExercise;
        this.nameExercise = nameExercise;
        this.desExercise = desExercise;
        this.pathExercise = pathExercise;
        this.timeExercise = timeExercise;
    }

    public String getNameExercise() {
        return nameExercise;
    }

    public String getDesExercise() {
        return desExercise;
    }

    public String getPathExercise() {
        return pathExercise;
    }
}
