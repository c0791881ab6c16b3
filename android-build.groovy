// Android build steps that Maven lacks: AAR classes on the class paths, stubs/ and R as sources,
// the resource APK from Debian's aapt, and the properties Robolectric reads to find it.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
def resDirs = [new File(project.basedir, 'src/main/res')]
def packages = []
def artifacts = new LinkedHashSet()
project.artifacts.each { a ->
    if (a.type != 'aar') { artifacts << a; return }
    def dir = new File(target, "aar/${a.artifactId}-${a.version}")
    if (!dir.exists()) {
        ant.unzip(src: a.file, dest: dir)
        // aapt v1 takes no <id> tag in a library's values: the same declaration as an item.
        ant.replaceregexp(match: '<id name=', replace: '<item type="id" name=', flags: 'g') {
            fileset(dir: dir, includes: 'res/values*/*.xml')
        }
    }
    def jar = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar', a.classifier, jarHandler)
    jar.file = new File(dir, 'classes.jar')
    artifacts << jar
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        if (new File(dir, 'res').exists()) resDirs << new File(dir, 'res')
        packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
    }
}
project.resolvedArtifacts = artifacts

def rDir = new File(target, 'generated-sources/r')
rDir.mkdirs()
project.addCompileSourceRoot(new File(project.basedir, 'stubs').path)
project.addCompileSourceRoot(rDir.path)
project.addTestCompileSourceRoot(new File(project.basedir, 'start').path)

def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
def apk = new File(target, 'resources.ap_')
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest.path,
           '-I', project.properties['framework.res'], '-J', rDir.path, '-F', apk.path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['--extra-packages', packages.unique().join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.waitForProcessOutput(System.out, err)
if (proc.exitValue() != 0) throw new IllegalStateException("aapt failed:\n" + err)

def config = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\n" +
        "android_custom_package=com.dramevik.calculator\n"
